package com.zendeno.libs.commons;

import android.content.pm.PackageManager;

import com.zendeno.libs.core.WDCore;

public class DeviceUtils {

    /** @return whether the device can emulate a card (host card emulation) */
    public static boolean isHceSupported() {
        return WDCore.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }
}
