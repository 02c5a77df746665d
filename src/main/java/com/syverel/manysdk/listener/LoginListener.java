/*
 * Receives the account a channel signed in, along with that channel's number.
 */
package com.syverel.manysdk.listener;

public interface LoginListener {
    void onLoginSuccess(String uid, String token, int loginChannelId);
}
