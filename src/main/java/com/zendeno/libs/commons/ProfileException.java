/*
 * Checked exception whose only state is an integer error code, fixed at construction.
 */
package com.zendeno.libs.commons;

public class ProfileException extends Exception {

    /**
     * The only constructor always overwrites this default, so -1 appears only when passed in.
     */
    private int errorCode = -1;

    public ProfileException(int newErrorCode) {
        errorCode = newErrorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

}
