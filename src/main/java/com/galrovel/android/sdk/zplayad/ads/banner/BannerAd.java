/*
 * Holds one banner slot's settings and starts its request; load returns at once, and the outcome
 * arrives later through bannerCallback.
 */
package com.galrovel.android.sdk.zplayad.ads.banner;

import android.content.Context;

import com.galrovel.android.sdk.zplayad.core.callback.ParamsCallback;
import com.galrovel.android.sdk.zplayad.entity.Failed;

/**
 * 横幅广告. Needs the media request (MediaRequest.request) to have been answered first.
 */
public class BannerAd {

	final Context context;

	// 广告位ID
	final String adLocationId;

	// 广告位置, 尺寸
	final int impPosition;
	final String impSize;

	boolean isTail;

	final BannerCallback bannerCallback;

	public BannerAd(Context context, String adLocationId, int impPosition, String impSize,
			BannerCallback bannerCallback) {
		this.context = context;
		this.adLocationId = adLocationId;
		this.impPosition = impPosition;
		this.impSize = impSize;
		this.bannerCallback = bannerCallback;
	}

	// 请求广告
	public void load() {
		// A fresh ParamsCallback for each call keeps each load's parameters apart from any other
		// load's.
		new BannerParamsTask(this, new ParamsCallback()).execute();
	}

	/**
	 * Package route for reporting a failure to the caller's callback.
	 */
	void onFailed(Failed failed) {
		bannerCallback.onFailed(failed);
	}
}
