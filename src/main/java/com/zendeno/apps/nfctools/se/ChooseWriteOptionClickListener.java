/*
 * DialogInterface listener that forwards the dialog and the clicked button index unchanged to
 * ChooseWriteOptionActivity.onClearRecordsConfirmed, so the activity decides what the
 * clear-records confirmation does.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ChooseWriteOptionClickListener implements DialogInterface.OnClickListener
{
    private final ChooseWriteOptionActivity activity;
    
    public ChooseWriteOptionClickListener(ChooseWriteOptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onClearRecordsConfirmed(dialogInterface, i);
    }
}
