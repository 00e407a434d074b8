package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to OptionsActivity.onFirstViewClick; holds only that activity.
 */
public final class OptionsFirstClickListener  implements View.OnClickListener {
    private final OptionsActivity options;

    public OptionsFirstClickListener(OptionsActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onFirstViewClick(view);
    }
}
