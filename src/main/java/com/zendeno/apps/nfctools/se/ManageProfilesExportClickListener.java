/*
 * Forwards an export button click to the owning ManageProfilesDialogFragment's onExportClick,
 * which passes the stored profile to listener.onExportProfile.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class ManageProfilesExportClickListener implements View.OnClickListener
{
    private final ManageProfilesDialogFragment dialog;
    
    public ManageProfilesExportClickListener(ManageProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onExportClick(view);
    }
}
