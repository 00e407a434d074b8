package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to OptionsActivity.onThirdViewClick; holds only that activity.
 */
public final class OptionsThirdClickListener  implements View.OnClickListener {
    private final OptionsActivity options;

    public OptionsThirdClickListener(OptionsActivity options) {
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        this.options.onThirdViewClick(view);
    }
}
