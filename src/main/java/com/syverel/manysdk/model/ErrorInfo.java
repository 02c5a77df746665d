/*
 * Immutable error code and message; getPayFailedError builds a new pay-failure error with code 2
 * on each call.
 */
package com.syverel.manysdk.model;

public class ErrorInfo {
    public static final int PAY_FAILED = 2;

    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorInfo getPayFailedError() {
        return new ErrorInfo(PAY_FAILED, "pay failed");
    }
}
