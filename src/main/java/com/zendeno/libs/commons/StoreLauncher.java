package com.zendeno.libs.commons;

/**
 * Opens an app's page in the device's app store.
 */
public class StoreLauncher {

    // store 1 is the device's store app
    public static void openAppPage(String packageName, int store) {
        UrlLauncher.openUrl("market://details?id=" + packageName);
    }
}
