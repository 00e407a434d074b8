/*
 * Passes each dialog button click, along with the dialog and the button index, to onDialogClick of
 * the ConfirmationActivity supplied when this listener is built.
 */
package com.zendeno.nfctools;

import android.content.DialogInterface;

public final class ConfirmationDialogListener  implements DialogInterface.OnClickListener {
    private final ConfirmationActivity confirmation;

    public ConfirmationDialogListener(ConfirmationActivity confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        this.confirmation.onDialogClick(dialog, whichButton);
    }
}
