/*
 * DialogInterface listener that forwards the dialog and the clicked button index unchanged to
 * ChooseWriteOptionActivity.requestStoragePermission, tying this dialog button to the activity's
 * storage permission request.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ChooseWriteOptionNegativeClickListener implements DialogInterface.OnClickListener
{
    private final ChooseWriteOptionActivity activity;
    
    public ChooseWriteOptionNegativeClickListener(ChooseWriteOptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.requestStoragePermission(dialogInterface, i);
    }
}
