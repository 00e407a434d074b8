package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordCustomGeocodeActivity.onValidateButtonClick; holds only that activity.
 */
public final class RecordFieldsThirdClickListener  implements View.OnClickListener {
    private final RecordCustomGeocodeActivity fields;

    public RecordFieldsThirdClickListener(RecordCustomGeocodeActivity fields) {
        this.fields = fields;
    }

    @Override
    public final void onClick(View view) {
        this.fields.onValidateButtonClick(view);
    }
}
