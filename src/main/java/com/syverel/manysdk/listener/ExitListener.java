package com.syverel.manysdk.listener;

/**
 * Handed to exit; a channel that closes the Activity itself calls nothing on it.
 */
public interface ExitListener {
}
