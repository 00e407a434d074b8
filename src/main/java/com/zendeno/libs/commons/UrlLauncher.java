package com.zendeno.libs.commons;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zendeno.libs.core.WDCore;

/**
 * Opens a web page in the app that the device has for it.
 */
public class UrlLauncher {

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            WDCore.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            WDCore.logException(e);
        }
    }
}
