/*
 * Captures a host and one task at construction, so running it later passes that same task to the
 * host's processTask.
 */
package com.zendeno.nfctools;

import common.core.data.model.TaskData;

public final class HostTaskRunnable implements Runnable {
	private final ConfirmationActivity host;

	private final TaskData task;

	public HostTaskRunnable(final ConfirmationActivity host, final TaskData task) {
        this.host = host;
        this.task = task;
	}

	public final void run() {
		this.host.processTask(this.task);
    }
}
