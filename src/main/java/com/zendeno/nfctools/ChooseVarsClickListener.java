/*
 * Forwards each dialog button click, with the dialog and the clicked index unchanged, to
 * onDialogClick of the ChooseVarsActivity given at construction.
 */
package com.zendeno.nfctools;

import android.content.DialogInterface;

public final class ChooseVarsClickListener  implements DialogInterface.OnClickListener {
    private final ChooseVarsActivity activity;

    public ChooseVarsClickListener(ChooseVarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        activity.onDialogClick(dialog, i);
    }
}
