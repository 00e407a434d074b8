package com.zendeno.libs.commons;

import android.util.Patterns;

/**
 * String checks used by the record builders.
 */
public class StringUtil {

    /** True when the text is an email address. */
    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
