/*
 * Told whether the media request's answer was stored.
 */
package com.galrovel.android.sdk.zplayad.media.listener;

/**
 * 幕前请求结果
 */
public interface MediaCallback {

	void onResult(boolean success);
}
