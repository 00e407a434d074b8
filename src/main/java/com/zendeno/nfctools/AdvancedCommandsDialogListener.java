package com.zendeno.nfctools;

import android.content.DialogInterface;

/**
 * Routes dialog button clicks, with the dialog and which value, to the activity's onSendConfirmed.
 */
public final class AdvancedCommandsDialogListener implements DialogInterface.OnClickListener {
	private final AdvancedCommandsActivity activity;

	public AdvancedCommandsDialogListener(final AdvancedCommandsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		this.activity.onSendConfirmed(dialog, which);
	}
}
