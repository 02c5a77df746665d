package com.syverel.manysdk.api;

import android.app.Activity;
import android.app.Application;

import com.syverel.manysdk.ads.AdsManager;
import com.syverel.manysdk.channel.ChannelBase;
import com.syverel.manysdk.listener.ExitListener;
import com.syverel.manysdk.listener.LoginListener;
import com.syverel.manysdk.listener.PayListener;
import com.syverel.manysdk.model.PayInfo;

/**
 * The game's one way to its channel and to the ad platforms. The Application registers the
 * channel with initChannel before it calls onCreate(Application).
 */
public class GameAPI {

    private static GameAPI _Instance;

    private ChannelBase _channel;

    public static GameAPI getInstance() {
        if (_Instance == null) {
            _Instance = new GameAPI();
        }
        return _Instance;
    }

    public void initChannel(ChannelBase channel) {
        _channel = channel;
    }

    public void onCreate(Application app) {
        _channel.onCreate(app);
        AdsManager.getInstance().onCreate(app);
    }

    /**
     * The game's Activity hands itself to the SDK here.
     */
    public void onCreate(Activity act) {
        _channel.onCreate(act);
        AdsManager.getInstance().onCreate(act);
    }

    public void login(LoginListener listener) {
        _channel.login(listener);
    }

    public void pay(PayInfo info, PayListener listener) {
        _channel.pay(info, listener);
    }

    public void exit(ExitListener listener) {
        _channel.exit(listener);
    }
}
