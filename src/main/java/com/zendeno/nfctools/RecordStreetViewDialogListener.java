/*
 * Hands every dialog click, with its dialog and button index, through a single shared stateless
 * instance to the static RecordCustomGeocodeActivity.onRequireNfcTasksClick.
 */
package com.zendeno.nfctools;

import android.content.DialogInterface;

public final class RecordStreetViewDialogListener  implements DialogInterface.OnClickListener {
    public static final RecordStreetViewDialogListener instance = new RecordStreetViewDialogListener();

    private RecordStreetViewDialogListener() {
    	
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        RecordCustomGeocodeActivity.onRequireNfcTasksClick(dialog, i);
    }
}
