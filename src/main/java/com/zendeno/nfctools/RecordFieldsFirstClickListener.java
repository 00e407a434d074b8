package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordFieldsActivity.onFirstViewClick; holds only that activity.
 */
public final class RecordFieldsFirstClickListener  implements View.OnClickListener {
    private final RecordFieldsActivity fields;

    public RecordFieldsFirstClickListener(RecordFieldsActivity fields) {
        this.fields = fields;
    }

    @Override
    public final void onClick(View view) {
        this.fields.onFirstViewClick(view);
    }
}
