package com.zendeno.libs.commons;

import android.util.Patterns;

public class StringUtil {

    /** @return whether the text is an email address */
    public static boolean isValidText(CharSequence text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static boolean isValidMacAddress(String mac) {
        return mac != null && mac.matches("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}");
    }

    public static boolean isValidIpAddress(String ip) {
        return ip != null && Patterns.IP_ADDRESS.matcher(ip).matches();
    }

    public static boolean isValidLatitude(String value) {
        return isInRange(value, 90);
    }

    public static boolean isValidLongitude(String value) {
        return isInRange(value, 180);
    }

    private static boolean isInRange(String value, double limit) {
        try {
            double d = Double.parseDouble(value);
            return d >= -limit && d <= limit;
        } catch (Exception ex) {
            return false;
        }
    }
}
