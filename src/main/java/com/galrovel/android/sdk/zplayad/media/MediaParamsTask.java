/*
 * Assembles device, app and user JSON for a media ad request on a worker thread and passes it to
 * paramsCallback there. On the UI thread it then either reports false to the optional
 * mediaCallback, or calls paramsCallback.start with an inner callback that launches MediaAdsTask
 * using the activity and mediaCallback.
 */
package com.galrovel.android.sdk.zplayad.media;

import android.app.Activity;
import android.os.AsyncTask;

import com.galrovel.android.sdk.zplayad.core.CoreLog;
import com.galrovel.android.sdk.zplayad.core.callback.ParamsCallback;
import com.galrovel.android.sdk.zplayad.media.listener.MediaCallback;

import org.json.JSONObject;

/**
 * 幕前参数获取
 * 
 * 
 */
final class MediaParamsTask extends AsyncTask<Object, Object, Boolean> {

	// Activity
	private final Activity activity;

	// appKey
	private final String appKey;

	// 回调
	private final ParamsCallback paramsCallback;
	/**
	 * May be null; a failure is only reported when it is set.
	 */
	private final MediaCallback mediaCallback;

	MediaParamsTask(Activity activity, String appKey,
			final ParamsCallback paramsCallback,
			final MediaCallback mediaCallback) {
		this.activity = activity;
		this.appKey = appKey;
		this.paramsCallback = paramsCallback;
		this.mediaCallback = mediaCallback;
	}

	@Override
	protected final Boolean doInBackground(Object... params) {

		// 构建幕前请求参数
		return buildMediaParams();
	}

	/**
	 * 获取完成解析参数之后
	 */
	@Override
	protected final void onPostExecute(Boolean result) {

		// 结果失败时: reported once, and no request is sent
		if (!result) {
			if (mediaCallback != null) {
				mediaCallback.onResult(false);
			}
			return;
		}

		// Nothing is requested until the outer callback invokes onParamsReady on this inner one
		// with the params to send.
		paramsCallback.start(new ParamsCallback() {

			@Override
			public void onParamsReady(JSONObject params) {
				// 开始请求数据
				new MediaAdsTask(activity, mediaCallback).execute(params);
			}
		});

		super.onPostExecute(result);
	}

	/**
	 * 构建广告参数返回结果
	 */
	private Boolean buildMediaParams() {

		// Any exception from the builders or from paramsCallback.onParamsReady is logged and
		// yields false, so onPostExecute reports failure.
		try {
			// 获得广告位信息Json
			JSONObject adJson = new JSONObject();
			
			// 设备信息
			adJson.put("device", MediaRequest.buildDeviceInfo(activity, true));
			// APP信息
			adJson.put("app", MediaRequest.buildAppInfo(activity, appKey));
			// 用户信息
			adJson.put("user", MediaRequest.buildUserInfo());

			// 完成回调
			paramsCallback.onParamsReady(adJson);
			// Logged only after onParamsReady returns normally.
			CoreLog.logMessage("GalrovelAD", "E:" + adJson.toString());
		} catch (Exception e) {
			CoreLog.logError("GalrovelAD", e.getMessage(), e);
			return false;
		}

		return true;
	}
}
