/*
 * Forwards a click on the associate button to the owning AssociateTasksProfilesDialogFragment's
 * onAssociateClick, which passes the dialog's stored profile to listener.onAssociateProfile.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class AssociateTasksProfilesAssociateClickListener implements View.OnClickListener
{
    private final AssociateTasksProfilesDialogFragment dialog;
    
    public AssociateTasksProfilesAssociateClickListener(AssociateTasksProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onAssociateClick(view);
    }
}
