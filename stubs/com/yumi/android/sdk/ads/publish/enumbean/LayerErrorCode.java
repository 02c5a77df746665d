/* Stand-in for the Yumi ads SDK's error codes (see YumiInterstitial, which never fails). */
package com.yumi.android.sdk.ads.publish.enumbean;

public enum LayerErrorCode {
}
