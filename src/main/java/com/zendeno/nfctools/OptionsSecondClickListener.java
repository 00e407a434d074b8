package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordEmergencyActivity.onClickPickDate; holds only that activity.
 */
public final class OptionsSecondClickListener  implements View.OnClickListener {
    private final RecordEmergencyActivity options;

    public OptionsSecondClickListener(RecordEmergencyActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onClickPickDate(view);
    }
}
