/*
 * Posts one banner request on a background thread, then on the main thread hands the server's JSON
 * to onLoaded or reports FAILED_REQUEST_ERROR.
 */
package com.galrovel.android.sdk.zplayad.ads.banner;

import android.os.AsyncTask;

import com.galrovel.android.sdk.zplayad.core.CoreLog;
import com.galrovel.android.sdk.zplayad.entity.Failed;
import com.galrovel.android.sdk.zplayad.media.MediaRequest;

import org.json.JSONObject;

/**
 * 横幅广告请求: sends the banner parameters and hands the answer to the banner callback.
 */
final class BannerAdsTask extends AsyncTask<JSONObject, Object, JSONObject> {

	private final BannerCallback callback;

	BannerAdsTask(BannerCallback callback) {
		this.callback = callback;
	}

	@Override
	protected final JSONObject doInBackground(JSONObject... params) {
		try {
			return MediaRequest.post(params[0]);
		} catch (Exception e) {
			CoreLog.logError("BannerAD", "广告请求失败", e);
			// Any exception, whether from the network, the JSON or a missing parameter, is logged
			// and becomes null, which onPostExecute treats as a failure.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(JSONObject ad) {
		if (ad != null) {
			callback.onLoaded(ad);
		} else {
			callback.onFailed(Failed.FAILED_REQUEST_ERROR);
		}
	}
}
