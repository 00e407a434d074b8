/*
 * Forwards a new button click to LoadTasksProfilesDialogFragment.onNewClick, which passes the
 * dialog's stored profile to listener.onNewProfile.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class LoadTasksProfilesNewClickListener implements View.OnClickListener
{
    private final LoadTasksProfilesDialogFragment dialog;
    
    public LoadTasksProfilesNewClickListener(LoadTasksProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onNewClick(view);
    }
}
