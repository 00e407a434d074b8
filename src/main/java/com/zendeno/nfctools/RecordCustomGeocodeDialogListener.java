/*
 * Relies on a single stateless instance that forwards each dialog button click, along with its
 * dialog and index, to the static RecordCustomGeocodeActivity.onRequireNfcTasksClick.
 */
package com.zendeno.nfctools;

import android.content.DialogInterface;

public final class RecordCustomGeocodeDialogListener  implements DialogInterface.OnClickListener {
    public static final RecordCustomGeocodeDialogListener instance = new RecordCustomGeocodeDialogListener();

    private RecordCustomGeocodeDialogListener() {
    	
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        RecordCustomGeocodeActivity.onRequireNfcTasksClick(dialog, i);
    }
}
