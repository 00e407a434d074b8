/*
 * Forwards a delete button click to the owning ManageProfilesDialogFragment's onDeleteClick, which
 * passes the stored profile to listener.onDeleteProfile.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class ManageProfilesDeleteClickListener implements View.OnClickListener
{
    private final ManageProfilesDialogFragment dialog;
    
    public ManageProfilesDeleteClickListener(ManageProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onDeleteClick(view);
    }
}
