package com.galrovel.android.sdk.zplayad.ads.banner;

import com.galrovel.android.sdk.zplayad.entity.Failed;

import org.json.JSONObject;

/**
 * 横幅广告回调: the ad server's ad, or why there is none.
 */
public interface BannerCallback {

	void onLoaded(JSONObject ad);

	void onFailed(Failed failed);
}
