package com.zendeno.libs.commons;

import android.content.DialogInterface;

/**
 * Binds a key string to a dialog click and forwards the key, the dialog and the button index to
 * PermissionUtils.onSettingsDialogClick.
 */
public final class DialogKeyClickListener implements DialogInterface.OnClickListener {
    private final String key;

    public DialogKeyClickListener(String str) {
        this.key = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionUtils.onSettingsDialogClick(this.key, dialogInterface, i);
    }
}
