/*
 * Sends each click on its view, together with that view, to onBackClick of the
 * MoreRecordInformationActivity passed to the constructor.
 */
package com.zendeno.nfctools;

import android.view.View;

public final class MoreRecordInfoClickListener  implements View.OnClickListener {
    private final MoreRecordInformationActivity activity;

    public MoreRecordInfoClickListener(MoreRecordInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
