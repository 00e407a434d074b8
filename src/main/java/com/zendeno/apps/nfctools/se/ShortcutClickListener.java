/*
 * Routes the shortcut picker's Cancel button to ShortcutActivity.onDismissClick, which dismisses
 * the dialog and finishes the activity without setting a result.
 */
package com.zendeno.apps.nfctools.se;

import android.content.DialogInterface;

public final class ShortcutClickListener implements DialogInterface.OnClickListener
{
    private final ShortcutActivity activity;
    
    public ShortcutClickListener(ShortcutActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onDismissClick(dialogInterface, i);
    }
}
