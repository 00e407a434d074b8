/*
 * Forwards a click on the cancel button to the owning AssociateTasksProfilesDialogFragment's
 * onCancelClick, which reports onCancelled to the dialog's listener.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class AssociateTasksProfilesCancelClickListener implements View.OnClickListener
{
    private final AssociateTasksProfilesDialogFragment dialog;
    
    public AssociateTasksProfilesCancelClickListener(AssociateTasksProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
