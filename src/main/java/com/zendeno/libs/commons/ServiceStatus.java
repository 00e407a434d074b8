package com.zendeno.libs.commons;

public class ServiceStatus {

    /**
     * Returns a_2.a() directly, with no caching or error handling here.
     */
    public static boolean isAvailable() {
        return a.h.a_2.a();
    }
}
