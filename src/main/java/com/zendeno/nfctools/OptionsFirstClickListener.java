package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordEmergencyActivity.onBackClick; holds only that activity.
 */
public final class OptionsFirstClickListener  implements View.OnClickListener {
    private final RecordEmergencyActivity options;

    public OptionsFirstClickListener(RecordEmergencyActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onBackClick(view);
    }
}
