/* Stand-in for the Yumi ads SDK's interstitial events (see YumiInterstitial). */
package com.yumi.android.sdk.ads.publish.listener;

import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;

public interface IYumiInterstititalListener {
    void onInterstitialPreparedFailed(LayerErrorCode layerErrorCode);
    void onInterstitialPrepared();
    void onInterstitialExposure();
    void onInterstitialClosed();
    void onInterstitialClicked();
}
