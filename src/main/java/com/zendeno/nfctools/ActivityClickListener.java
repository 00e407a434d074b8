/*
 * Forwards each click from the views it is attached to to the given activity's onViewClick,
 * passing the clicked view unchanged.
 */
package com.zendeno.nfctools;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
	private final BaseActivity activity;

	public ActivityClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		this.activity.onViewClick(v);
	}
}
