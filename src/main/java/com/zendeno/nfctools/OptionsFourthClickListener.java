package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to OptionsActivity.onFourthViewClick; holds only that activity.
 */
public final class OptionsFourthClickListener  implements View.OnClickListener {
    private final OptionsActivity options;

    public OptionsFourthClickListener(OptionsActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onFourthViewClick(view);
    }
}
