/*
 * DialogInterface listener that forwards the dialog and the clicked button index unchanged to
 * ChooseTasksOptionActivity.requestStoragePermission, tying this dialog button to the activity's
 * storage permission request.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ChooseTasksOptionNegativeClickListener implements DialogInterface.OnClickListener
{
    private final ChooseTasksOptionActivity activity;
    
    public ChooseTasksOptionNegativeClickListener(ChooseTasksOptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.requestStoragePermission(dialogInterface, i);
    }
}
