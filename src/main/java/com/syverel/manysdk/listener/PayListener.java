/*
 * Receives a channel's payment outcome, either as a result or as an error.
 */
package com.syverel.manysdk.listener;

import com.syverel.manysdk.model.ErrorInfo;
import com.syverel.manysdk.model.PayResult;

public interface PayListener {
    void onPaySuccess(PayResult result);
    void onPayFailure(ErrorInfo error);
}
