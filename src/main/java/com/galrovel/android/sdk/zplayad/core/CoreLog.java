/*
 * Thin wrappers over Android Log: debug messages, and errors logged with their stack trace.
 */
package com.galrovel.android.sdk.zplayad.core;

import android.util.Log;

/**
 * 日志
 */
public final class CoreLog {

	public static void logMessage(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, Throwable e) {
		Log.e(tag, message, e);
	}
}
