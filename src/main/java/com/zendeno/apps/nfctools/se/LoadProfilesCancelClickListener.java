/*
 * Forwards a cancel button click to LoadProfilesDialogFragment.onCancelClick, which reports
 * onCancelled only when a listener has been set.
 */
package com.zendeno.apps.nfctools.se;

import android.view.View;

public final class LoadProfilesCancelClickListener implements View.OnClickListener
{
    private final LoadProfilesDialogFragment dialog;
    
    public LoadProfilesCancelClickListener(LoadProfilesDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
