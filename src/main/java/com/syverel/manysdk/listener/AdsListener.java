package com.syverel.manysdk.listener;

/**
 * Handed to AdsManager.playAds; the platforms keep it and call nothing on it yet.
 */
public interface AdsListener {
}
