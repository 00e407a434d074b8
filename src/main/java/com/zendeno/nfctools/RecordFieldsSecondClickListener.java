package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordFieldsActivity.onSecondViewClick; holds only that activity.
 */
public final class RecordFieldsSecondClickListener  implements View.OnClickListener {
    private final RecordFieldsActivity fields;

    public RecordFieldsSecondClickListener(RecordFieldsActivity fields) {
        this.fields = fields;
    }

    @Override
    public final void onClick(View view) {
        this.fields.onSecondViewClick(view);
    }
}
