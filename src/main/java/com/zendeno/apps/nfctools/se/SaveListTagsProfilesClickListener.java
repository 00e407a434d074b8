/*
 * DialogInterface listener that captures a profile name when built and, on click, passes it with
 * the dialog and button index to SaveListTagsProfilesActivity.onConfirmReplace, so the replace
 * targets that fixed name.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class SaveListTagsProfilesClickListener implements DialogInterface.OnClickListener
{
    private final SaveListTagsProfilesActivity activity;
    private final String profileName;
    
    public SaveListTagsProfilesClickListener(SaveListTagsProfilesActivity activity, String profileName) {
        this.activity = activity;
        this.profileName = profileName;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onConfirmReplace(this.profileName, dialogInterface, i);
    }
}
