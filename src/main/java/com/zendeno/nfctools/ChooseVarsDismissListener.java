/*
 * Provides one shared, stateless dialog click handler that passes the dialog and the button index
 * to the static ChooseVarsActivity.onDismissClick.
 */
package com.zendeno.nfctools;

import android.content.DialogInterface;

public final class ChooseVarsDismissListener  implements DialogInterface.OnClickListener {
    public static final ChooseVarsDismissListener instance = new ChooseVarsDismissListener();

    private ChooseVarsDismissListener() {
    	
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ChooseVarsActivity.onDismissClick(dialog, i);
    }
}
