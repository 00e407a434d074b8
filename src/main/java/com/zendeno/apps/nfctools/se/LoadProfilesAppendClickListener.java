/*
 * Forwards a click on the append button to LoadProfilesDialogFragment.onAppendClick, which ignores
 * it when no listener has been set.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class LoadProfilesAppendClickListener implements View.OnClickListener
{
    private final LoadProfilesDialogFragment dialog;
    
    public LoadProfilesAppendClickListener(LoadProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onAppendClick(view);
    }
}
