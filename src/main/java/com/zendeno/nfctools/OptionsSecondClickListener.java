package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to OptionsActivity.onSecondViewClick; holds only that activity.
 */
public final class OptionsSecondClickListener  implements View.OnClickListener {
    private final OptionsActivity options;

    public OptionsSecondClickListener(OptionsActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onSecondViewClick(view);
    }
}
