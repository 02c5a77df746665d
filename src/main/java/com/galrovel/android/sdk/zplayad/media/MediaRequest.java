package com.galrovel.android.sdk.zplayad.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.galrovel.android.sdk.zplayad.core.callback.ParamsCallback;
import com.galrovel.android.sdk.zplayad.core.prefs.PrefsUtil;
import com.galrovel.android.sdk.zplayad.media.listener.MediaCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 幕前请求: the ad SDK's app-level request, the request parameters that the ad tasks share, and
 * the POST that sends them.
 */
public final class MediaRequest {

	// 广告服务器地址: the app points it at its ad server before the first request.
	public static String serverUrl;

	/**
	 * Keeps the appKey and, the first time, a new uuid, then asks the ad server for the app's
	 * initBackData. The callback may be null.
	 */
	public static void request(Activity activity, String appKey, MediaCallback callback) {
		PrefsUtil.putString(activity, "appKey", appKey);
		if (PrefsUtil.getString(activity, "uuid") == null) {
			PrefsUtil.putString(activity, "uuid", UUID.randomUUID().toString());
		}
		new MediaParamsTask(activity, appKey, new ParamsCallback(), callback).execute();
	}

	// 设备信息, with the screen size when withScreen is set
	public static JSONObject buildDeviceInfo(Context context, boolean withScreen)
			throws JSONException {
		JSONObject device = new JSONObject();
		device.put("os", "android");
		device.put("osVersion", Build.VERSION.RELEASE);
		device.put("make", Build.MANUFACTURER);
		device.put("model", Build.MODEL);
		if (withScreen) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			device.put("width", metrics.widthPixels);
			device.put("height", metrics.heightPixels);
		}
		return device;
	}

	// APP信息
	public static JSONObject buildAppInfo(Context context, String appKey)
			throws JSONException, PackageManager.NameNotFoundException {
		JSONObject app = new JSONObject();
		app.put("appKey", appKey);
		app.put("packageName", context.getPackageName());
		app.put("versionName", context.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0).versionName);
		return app;
	}

	// 广告位信息
	public static JSONObject buildImpInfo(int position, String size) throws JSONException {
		return new JSONObject().put("position", position).put("size", size);
	}

	// 用户信息
	static JSONObject buildUserInfo() throws JSONException {
		return new JSONObject().put("language", Locale.getDefault().getLanguage())
				.put("timezone", TimeZone.getDefault().getID());
	}

	/**
	 * POSTs the parameters to serverUrl and returns the JSON answer. Runs on a background thread.
	 */
	public static JSONObject post(JSONObject params) throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(params.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		} finally {
			connection.disconnect();
		}
	}
}
