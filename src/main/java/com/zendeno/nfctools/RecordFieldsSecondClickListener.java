package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordCustomGeocodeActivity.onCancelButtonClick; holds only that activity.
 */
public final class RecordFieldsSecondClickListener  implements View.OnClickListener {
    private final RecordCustomGeocodeActivity fields;

    public RecordFieldsSecondClickListener(RecordCustomGeocodeActivity fields) {
        this.fields = fields;
    }

    @Override
    public final void onClick(View view) {
        this.fields.onCancelButtonClick(view);
    }
}
