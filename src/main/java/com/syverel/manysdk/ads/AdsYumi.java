/*
 * Adapter for the Yumi interstitial SDK. onCreate(Application) reads the placement ID from the
 * application meta-data, and onCreate(Activity) builds the interstitial with that ID and starts
 * loading it. playAds later shows the interstitial, and the other hooks pass pause, resume,
 * destroy and back events to it. The Application hook must run before the Activity hook; otherwise
 * the interstitial is built with the ID field's initial value.
 */
package com.syverel.manysdk.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syverel.manysdk.listener.AdsListener;
import com.syverel.manysdk.utils.ResUtils;
import com.yumi.android.sdk.ads.publish.YumiInterstitial;
import com.yumi.android.sdk.ads.publish.enumbean.LayerErrorCode;
import com.yumi.android.sdk.ads.publish.listener.IYumiInterstititalListener;

class AdsYumi extends AdsBase {
    
    private String _yumiID = "";
    private YumiInterstitial interstitial;
    private IYumiInterstititalListener interstitialListener;
    private AdsListener _adsListener;

    @Override
    public String getAdsName() {
        return "yumi";
    }

    @Override
    public void playAds(String type, AdsListener listener) {
        this._adsListener = listener;
        // Only "chaping" shows an ad, and it needs onCreate(Activity) to have created the
        // interstitial first. type must not be null, because equals is called on it.
        if(type.equals("chaping")) {
            interstitial.showInterstitial(false);
        }else if(type.equals("video")){
            
        }
        
    }
    
    @Override
    public void onCreate(Application app) {
        Bundle data = ResUtils.getApplicationMetaData(app);
        if (data != null) {
            // When the key is absent, getString yields null and replaces the initial value.
            _yumiID = data.getString("MANYSDK_ADS_YUMI_ID");
        }
    }

    @Override
    public void onCreate(Activity act) {
        // 创建插屏广告Listener回调
        interstitialListener = new IYumiInterstititalListener() {
            @Override
            public void onInterstitialPreparedFailed(LayerErrorCode layerErrorCode) {
                // 加载插屏广告失败
            }
            @Override
            public void onInterstitialPrepared() {
                // 加载插屏广告成功
            }
            @Override
            public void onInterstitialExposure() {}
            @Override
            public void onInterstitialClosed() {}
            @Override
            public void onInterstitialClicked() {}
        };
        interstitial = new YumiInterstitial(act, _yumiID, true);
        interstitial.setInterstitialEventListener(interstitialListener);
        // Loading begins here, when the Activity is created, not when playAds runs.
        interstitial.requestYumiInterstitial();
    }

    @Override
    public void onDestroy() {
        // This guard, like the ones in onPause and onResume, skips the SDK calls when
        // onCreate(Activity) never ran.
        if(interstitial!=null) {
            interstitial.onDestory();
        }
    }

    @Override
    public void onPause() {
        if(interstitial!=null) {
            interstitial.onPause();
        }
    }

    @Override
    public void onResume() {
        if(interstitial!=null) {
            interstitial.onResume();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the SDK reports that it handled the key; with no interstitial,
        // the Activity keeps its own back behaviour.
        if (interstitial != null && interstitial.onBackPressed()) {
            return true;
        }
        return false;
    }

}
