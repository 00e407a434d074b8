/*
 * Adapts a dialog button listener to the confirmation host by handing the dialog and the pressed
 * button's which value to onDialogClick.
 */
package com.zendeno.nfctools;

import android.content.DialogInterface;

public final class HostDialogClickListener implements DialogInterface.OnClickListener {
	private final ConfirmationActivity host;

	public HostDialogClickListener(final ConfirmationActivity host) {
		this.host = host;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		this.host.onDialogClick(dialog, which);
	}
}
