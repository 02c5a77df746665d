package com.galrovel.android.sdk.zplayad.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's kept values: "appKey", "uuid" and the media answer "initBackData".
 */
public final class PrefsUtil {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("galrovel_ad", Context.MODE_PRIVATE);
	}

	/** The kept value, or null when none is kept. */
	public static String getString(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
