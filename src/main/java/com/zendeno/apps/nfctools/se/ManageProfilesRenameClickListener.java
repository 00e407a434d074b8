/*
 * Forwards a rename button click to the owning ManageProfilesDialogFragment's onRenameClick, which
 * passes the stored profile to listener.onRenameProfile.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class ManageProfilesRenameClickListener implements View.OnClickListener
{
    private final ManageProfilesDialogFragment dialog;
    
    public ManageProfilesRenameClickListener(ManageProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onRenameClick(view);
    }
}
