/*
 * Registers the Xiaomi channel with the shared GameAPI when the application starts, then passes
 * the application to GameAPI's onCreate.
 */
package com.syverel.libxiaomi;

import android.app.Application;
import android.util.Log;

import com.syverel.manysdk.api.GameAPI;

public class GameApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        GameAPI.getInstance().initChannel(new ChannelXiaomi());

        GameAPI.getInstance().onCreate(this);
        Log.d("debug+", "GameApp.onCreate");
    }
}
