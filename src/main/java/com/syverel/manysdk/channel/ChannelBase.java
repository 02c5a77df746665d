package com.syverel.manysdk.channel;

import android.app.Activity;
import android.app.Application;

import com.syverel.manysdk.listener.ExitListener;
import com.syverel.manysdk.listener.LoginListener;
import com.syverel.manysdk.listener.PayListener;
import com.syverel.manysdk.model.PayInfo;

/**
 * Base class for one login and pay channel. It keeps the game's Activity and listeners; a
 * subclass calls super first and then talks to its own SDK.
 */
public abstract class ChannelBase {

    protected Activity _activity;
    protected LoginListener _loginListener;
    protected PayListener _payListener;

    public abstract int getPayChannelID();
    public abstract int getChannelID();
    public abstract String getChannelKey();
    public abstract boolean isSupportShare();

    public void onCreate(Application app) {}

    public void onCreate(Activity act) {
        _activity = act;
    }

    public void login(LoginListener listener) {
        _loginListener = listener;
    }

    public void pay(PayInfo info, PayListener listener) {
        _payListener = listener;
    }

    public void exit(ExitListener listener) {}

    /**
     * Called once the channel's own SDK has logged in: hands the game the channel's account.
     */
    protected void loginThird(String uid, String token, int loginChannelId, LoginListener listener) {
        listener.onLoginSuccess(uid, token, loginChannelId);
    }
}
