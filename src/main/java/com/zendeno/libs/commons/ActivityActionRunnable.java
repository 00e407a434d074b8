package com.zendeno.libs.commons;

import android.app.Activity;

/**
 * Holds an activity and a text and passes both to ToastUtils.showActivityToast when run.
 */
public final class ActivityActionRunnable implements Runnable {
    private final Activity activity;
    private final String text;

    public ActivityActionRunnable(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        ToastUtils.showActivityToast(this.activity, this.text);
    }
}
