package com.zendeno.libs.commons;

public class TimeStamps {

    /** @return the current time in milliseconds, as text */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
