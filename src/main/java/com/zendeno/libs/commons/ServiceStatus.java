package com.zendeno.libs.commons;

public class ServiceStatus {

    /**
     * Returns PrintHelper.systemSupportsPrint() directly, with no caching or error handling here.
     */
    public static boolean isAvailable() {
        return androidx.print.PrintHelper.systemSupportsPrint();
    }
}
