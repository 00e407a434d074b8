package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordEmergencyActivity.onCancelButtonClick; holds only that activity.
 */
public final class OptionsThirdClickListener  implements View.OnClickListener {
    private final RecordEmergencyActivity options;

    public OptionsThirdClickListener(RecordEmergencyActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onCancelButtonClick(view);
    }
}
