/*
 * DialogInterface listener that forwards the dialog and the clicked button index unchanged to
 * ChooseTasksOptionLockedActivity.onClearConfirmed, so that activity decides what the clear
 * confirmation does.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ChooseTasksOptionLockedClickListener implements DialogInterface.OnClickListener
{
    private final ChooseTasksOptionLockedActivity activity;
    
    public ChooseTasksOptionLockedClickListener(ChooseTasksOptionLockedActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onClearConfirmed(dialogInterface, i);
    }
}
