/*
 * Defines what every ad platform provides: a name used for lookup, a play method, and empty
 * lifecycle hooks that a subclass overrides only where its SDK needs Activity events.
 */
package com.syverel.manysdk.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syverel.manysdk.listener.AdsListener;

public abstract class AdsBase {
    
    /**
     * The dispatcher compares this with equals against the platform name the caller passes in.
     */
    public abstract String getAdsName();
    public abstract void playAds(String type, AdsListener listener);
    
    public void onWindowFocusChanged(boolean hasFocus){}
    public void onCreate(Application app){}
    public void onCreate(Activity act){}
    public void onNewIntent(Intent intent){}
    public void onResume(){}
    public void onPause(){}
    public void onStop(){}
    public void onRestart(){}
    public void onDestroy(){}
    public void onActivityResult(int requestCode, int resultCode, Intent data){}
    /** True when the platform consumed the back key, so the Activity skips its own. */
    public boolean onBackPressed(){return false;}
    public void onStart(){}
    
}
