package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes every click on its view to the activity's onBackClick; holds only that activity.
 */
public final class StreetViewClickListener  implements View.OnClickListener {
    private final RecordStreetViewActivity streetView;

    public StreetViewClickListener(RecordStreetViewActivity streetView) {
        this.streetView = streetView;
    }

    @Override
    public final void onClick(View view) {
        this.streetView.onBackClick(view);
    }
}
