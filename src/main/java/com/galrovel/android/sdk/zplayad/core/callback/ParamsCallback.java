package com.galrovel.android.sdk.zplayad.core.callback;

import org.json.JSONObject;

/**
 * 请求参数回调: a task keeps the built parameters with onParamsReady, then start hands them to
 * the callback that sends the request.
 */
public class ParamsCallback {

	private JSONObject params;

	public void onParamsReady(JSONObject params) {
		this.params = params;
	}

	public void start(ParamsCallback next) {
		next.onParamsReady(params);
	}
}
