package com.zendeno.libs.commons;

import android.content.DialogInterface;

/**
 * Binds a package name to a dialog click and forwards the package name, the dialog and the button
 * index to PermissionUtils.onSettingsDialogClick.
 */
public final class DialogKeyClickListener implements DialogInterface.OnClickListener {
    private final String packageName;

    public DialogKeyClickListener(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionUtils.onSettingsDialogClick(this.packageName, dialogInterface, i);
    }
}
