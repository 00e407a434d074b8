/*
 * DialogInterface listener that forwards the dialog and the clicked button index unchanged to
 * ChooseWriteOptionLockedActivity.onClearRecordsConfirmed, so that activity decides what the
 * clear-records confirmation does.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ChooseWriteOptionLockedClickListener implements DialogInterface.OnClickListener
{
    private final ChooseWriteOptionLockedActivity activity;
    
    public ChooseWriteOptionLockedClickListener(ChooseWriteOptionLockedActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onClearRecordsConfirmed(dialogInterface, i);
    }
}
