package com.zendeno.libs.commons;

import android.app.Activity;

/**
 * Holds an activity and a task name and passes both to ToastUtils.access$000 when run.
 */
public final class ActivityActionRunnable implements Runnable {
    private final Activity activity;
    private final String taskName;

    public ActivityActionRunnable(Activity activity, String str) {
        this.activity = activity;
        this.taskName = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ToastUtils.showActivityToast(this.activity, this.taskName);
    }
}
