package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordCustomGeocodeActivity.onSelectGPSLocationClick; holds only that activity.
 */
public final class RecordFieldsFirstClickListener  implements View.OnClickListener {
    private final RecordCustomGeocodeActivity fields;

    public RecordFieldsFirstClickListener(RecordCustomGeocodeActivity fields) {
        this.fields = fields;
    }

    @Override
    public final void onClick(View view) {
        this.fields.onSelectGPSLocationClick(view);
    }
}
