/*
 * Platform registered under the name "chance"; its play request does nothing.
 */
package com.syverel.manysdk.ads;

import com.syverel.manysdk.listener.AdsListener;

class AdsChance extends AdsBase {

    @Override
    public String getAdsName() {
        return "chance";
    }

    @Override
    public void playAds(String type, AdsListener listener) {
        
    }
}
