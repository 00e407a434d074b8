/*
 * Forwards a click on the disassociate button to the owning AssociateTasksProfilesDialogFragment's
 * onDisassociateClick, which passes the stored profile to listener.onDisassociateProfile.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class AssociateTasksProfilesDisassociateClickListener implements View.OnClickListener
{
    private final AssociateTasksProfilesDialogFragment dialog;
    
    public AssociateTasksProfilesDisassociateClickListener(AssociateTasksProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onDisassociateClick(view);
    }
}
