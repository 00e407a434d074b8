/*
 * Checked exception whose only payload is the integer code passed in.
 */
package com.zendeno.libs.commons;

public class ErrorCodeException extends Exception {
    private int code = -1;

    public ErrorCodeException(int errorCode) {
        code = errorCode;
    }

    public int getCode() {
        return code;
    }
}
