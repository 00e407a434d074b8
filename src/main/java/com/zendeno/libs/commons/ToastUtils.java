/*
 * Shows short toasts, either through a Handler on the calling thread or on an activity's UI
 * thread.
 */
package com.zendeno.libs.commons;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.zendeno.libs.core.WDCore;

public class ToastUtils {

    // Shows a short toast on the given activity
    static void showActivityToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    // Show toast popup
    public static void showToast(final String text) {
        final Context context = WDCore.getInstance().getApplicationContext();
        // new Handler() binds to the calling thread's Looper, so showToast needs a thread that has
        // one.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                handler.removeCallbacks(this);
            }
        });
    }


    public static void showToastOnUiThread(Activity parentActivity, String text) {
        // runOnUiThread runs it at once when already on the UI thread, and otherwise queues it
        // there.
        parentActivity.runOnUiThread(new ActivityActionRunnable(parentActivity, text));
    }
}
