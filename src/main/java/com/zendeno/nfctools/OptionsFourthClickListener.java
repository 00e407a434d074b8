package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordEmergencyActivity.onValidateButtonClick; holds only that activity.
 */
public final class OptionsFourthClickListener  implements View.OnClickListener {
    private final RecordEmergencyActivity options;

    public OptionsFourthClickListener(RecordEmergencyActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onValidateButtonClick(view);
    }
}
