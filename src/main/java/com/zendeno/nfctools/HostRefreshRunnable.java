/*
 * Wraps a call to the host's refresh so it can be posted or scheduled as a Runnable.
 */
package com.zendeno.nfctools;

public final class HostRefreshRunnable implements Runnable {

	private final ConfirmationActivity host;

	public HostRefreshRunnable(final ConfirmationActivity host) {
        this.host = host;
    }

	public final void run() {
		this.host.refresh();
    }

}
