/*
 * DialogInterface listener that forwards the dialog and the clicked button index unchanged to
 * ChooseTasksOptionActivity.onClearConfirmed, so the activity decides what the clear confirmation
 * does.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ChooseTasksOptionClickListener implements DialogInterface.OnClickListener
{
    private final ChooseTasksOptionActivity activity;
    
    public ChooseTasksOptionClickListener(ChooseTasksOptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onClearConfirmed(dialogInterface, i);
    }
}
