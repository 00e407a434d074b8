/*
 * Forwards a cancel button click to the owning ManageProfilesDialogFragment's onCancelClick, which
 * reports onCancelled to that dialog's listener.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class ManageProfilesCancelClickListener implements View.OnClickListener
{
    private final ManageProfilesDialogFragment dialog;
    
    public ManageProfilesCancelClickListener(ManageProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
