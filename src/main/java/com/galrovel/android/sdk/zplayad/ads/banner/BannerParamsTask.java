/*
 * Builds the banner ad request JSON on a worker thread and passes it to the supplied
 * ParamsCallback. On the UI thread it then either reports a failure to the BannerAd or calls the
 * callback's start with an inner callback that launches BannerAdsTask. The BannerAd supplies the
 * context, location ID, position, size and tail flag that are read while building, and its
 * bannerCallback receives the request's results.
 */
package com.galrovel.android.sdk.zplayad.ads.banner;

import android.os.AsyncTask;

import com.galrovel.android.sdk.zplayad.core.CoreLog;
import com.galrovel.android.sdk.zplayad.core.callback.ParamsCallback;
import com.galrovel.android.sdk.zplayad.core.prefs.PrefsUtil;
import com.galrovel.android.sdk.zplayad.entity.Failed;
import com.galrovel.android.sdk.zplayad.media.MediaRequest;

import org.json.JSONObject;

/**
 * 横幅参数获取
 * 
 */
final class BannerParamsTask extends AsyncTask<Object, Object, Boolean> {

	// banner
	BannerAd bannerAd;

	// 回调
	private final ParamsCallback callback;

	BannerParamsTask(BannerAd bannerAd,
			final ParamsCallback callback) {
		this.bannerAd = bannerAd;
		this.callback = callback;
	}

	@Override
	protected final Boolean doInBackground(Object... params) {

		// 构建Banner请求参数
		return buildBannerParams();
	}

	/**
	 * 获取完成解析参数之后
	 */
	@Override
	protected final void onPostExecute(Boolean result) {

		// 结果失败时
		if (result != null && !result) {
			// Only an explicit false reaches here; a null result falls through to the success
			// branch.
			bannerAd.onFailed(Failed.FAILED_REQUEST_PARAMS_ERROR);
			CoreLog.logMessage("BannerAD", "参数获取错误");
		} else {

			// The outer callback decides when to begin: the request runs only when it calls
			// onParamsReady on this inner callback, which starts BannerAdsTask with the params it
			// is given.
			callback.start(new ParamsCallback() {

				@Override
				public void onParamsReady(JSONObject params) {
					// 开始请求数据
					new BannerAdsTask(bannerAd.bannerCallback).execute(params);
				}
			});

			super.onPostExecute(result);
		}
	}

	/**
	 * 构建广告参数返回结果
	 */
	private Boolean buildBannerParams() {

		// Any exception while reading prefs or building sub-objects is logged and becomes false,
		// including stored initBackData that cannot be parsed as JSON.
		try {
			// 获得广告位信息Json
			JSONObject bannerInfo = new JSONObject();

			bannerInfo.put("id", "0");
			// uuid
			bannerInfo.put("uuid", PrefsUtil.getString(bannerAd.context, "uuid"));
			// 广告位ID
			bannerInfo.put("adLocationID", bannerAd.adLocationId);
			// 广告SDK版本号(固定字符串)
			bannerInfo.put("sdkVersion", "android2.0.4");
			// 初始化返回数据
			bannerInfo.put("initBackData", new JSONObject(PrefsUtil.getString(
					bannerAd.context, "initBackData")));
			// 设备信息
			bannerInfo.put("device", MediaRequest.buildDeviceInfo(bannerAd.context,
					false));
			// APP信息
			bannerInfo.put("app", MediaRequest.buildAppInfo(bannerAd.context,
					PrefsUtil.getString(bannerAd.context, "appKey")));
			// Banner信息
			bannerInfo.put("imp",
					MediaRequest.buildImpInfo(bannerAd.impPosition, bannerAd.impSize));
			// The callback.onParamsReady call below runs on the worker thread, before
			// onPostExecute calls start.
			bannerInfo.put("is_tail", bannerAd.isTail);

			// 非模拟测试(正式模式)
			bannerInfo.put("test", 0);

			// 完成回调
			callback.onParamsReady(bannerInfo);
		} catch (Exception e) {
			CoreLog.logError("BannerAD", "广告数据不合法", e);
			return false;
		}

		return true;
	}
}
