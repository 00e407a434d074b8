package com.zendeno.nfctools;

import android.view.View;

/**
 * Routes clicks on its view to RecordFieldsActivity.onThirdViewClick; holds only that activity.
 */
public final class RecordFieldsThirdClickListener  implements View.OnClickListener {
    private final RecordFieldsActivity fields;

    public RecordFieldsThirdClickListener(RecordFieldsActivity fields) {
        this.fields = fields;
    }

    @Override
    public final void onClick(View view) {
        this.fields.onThirdViewClick(view);
    }
}
