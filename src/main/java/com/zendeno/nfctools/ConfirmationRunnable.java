/*
 * Wraps a ConfirmationActivity as a Runnable whose run calls that activity's runPendingAction on
 * whichever thread executes it.
 */
package com.zendeno.nfctools;

public final class ConfirmationRunnable  implements Runnable {
    private final ConfirmationActivity confirmation;

    public ConfirmationRunnable(ConfirmationActivity confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public final void run() {
        this.confirmation.runPendingAction();
    }
}
