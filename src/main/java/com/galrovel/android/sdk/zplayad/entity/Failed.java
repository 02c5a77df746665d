package com.galrovel.android.sdk.zplayad.entity;

/**
 * 广告请求失败原因
 */
public enum Failed {
	// 参数获取错误
	FAILED_REQUEST_PARAMS_ERROR,
	// 广告请求错误
	FAILED_REQUEST_ERROR
}
