/*
 * Sends each dialog click, with the dialog and the button index, through one shared stateless
 * instance to the static RecordCustomGeocodeActivity.onRequireNfcTasksClick.
 */
package com.zendeno.nfctools;

import android.content.DialogInterface;

public final class RecordFileDialogListener  implements DialogInterface.OnClickListener {
    public static final RecordFileDialogListener instance = new RecordFileDialogListener();

    private RecordFileDialogListener() {
    	
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        RecordCustomGeocodeActivity.onRequireNfcTasksClick(dialog, i);
    }
}
