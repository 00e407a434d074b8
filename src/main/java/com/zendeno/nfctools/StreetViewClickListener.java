package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes every click on its view to the activity's onViewClick; holds only that activity.
 */
public final class StreetViewClickListener  implements View.OnClickListener {
    private final StreetViewSettingsActivity streetView;

    public StreetViewClickListener(StreetViewSettingsActivity streetView) {
        this.streetView = streetView;
    }

    @Override
    public final void onClick(View view) {
        this.streetView.onViewClick(view);
    }
}
