/*
 * DialogInterface listener that captures a profile name when built and, on click, passes it with
 * the dialog and button index to ManageTagsProfilesActivity.onDeleteConfirmed, so the delete
 * targets that fixed name.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ManageTagsProfilesClickListener implements DialogInterface.OnClickListener
{
    private final ManageTagsProfilesActivity activity;
    private final String profileName;
    
    public ManageTagsProfilesClickListener(ManageTagsProfilesActivity activity, String profileName) {
        this.activity = activity;
        this.profileName = profileName;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onDeleteConfirmed(this.profileName, dialogInterface, i);
    }
}
