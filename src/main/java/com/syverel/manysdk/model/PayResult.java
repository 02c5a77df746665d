/*
 * Holds a successful payment's extra string; getPaySuccessResult builds one around it.
 */
package com.syverel.manysdk.model;

public class PayResult {
    public String extra;

    public static PayResult getPaySuccessResult(String extra) {
        PayResult result = new PayResult();
        result.extra = extra;
        return result;
    }
}
