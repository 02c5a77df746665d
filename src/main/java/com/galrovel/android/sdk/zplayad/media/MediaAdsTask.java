/*
 * Posts the media request on a background thread, stores the answer's JSON text under
 * initBackData, and on the main thread tells the optional MediaCallback whether that worked.
 */
package com.galrovel.android.sdk.zplayad.media;

import android.app.Activity;
import android.os.AsyncTask;

import com.galrovel.android.sdk.zplayad.core.CoreLog;
import com.galrovel.android.sdk.zplayad.core.prefs.PrefsUtil;
import com.galrovel.android.sdk.zplayad.media.listener.MediaCallback;

import org.json.JSONObject;

/**
 * 幕前请求: sends the media parameters and keeps the answer as "initBackData".
 */
final class MediaAdsTask extends AsyncTask<JSONObject, Object, Boolean> {

	private final Activity activity;

	// May be null, as MediaParamsTask hands it on.
	private final MediaCallback mediaCallback;

	MediaAdsTask(Activity activity, MediaCallback mediaCallback) {
		this.activity = activity;
		this.mediaCallback = mediaCallback;
	}

	@Override
	protected final Boolean doInBackground(JSONObject... params) {
		try {
			JSONObject answer = MediaRequest.post(params[0]);
			// The answer is stored only after post returns, so a failed request leaves any earlier
			// initBackData in place.
			PrefsUtil.putString(activity, "initBackData", answer.toString());
		} catch (Exception e) {
			CoreLog.logError("GalrovelAD", "幕前请求失败", e);
			return false;
		}
		return true;
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		// A null callback only skips the report; the answer is still stored.
		if (mediaCallback != null) {
			mediaCallback.onResult(result);
		}
	}
}
