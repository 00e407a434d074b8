package com.zendeno.libs.core;

import android.app.Application;
import android.util.Log;

/**
 * The Application: keeps the running instance so that code without a Context reaches the app's
 * context, and logs for the whole app.
 */
public class WDCore extends Application {

    private static final String TAG = "WDCore";

    private static WDCore instance;

    public static WDCore getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
