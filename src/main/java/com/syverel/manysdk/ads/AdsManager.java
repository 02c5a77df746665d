/*
 * Lazily built singleton that owns the array of ad platforms. A play request goes to the first
 * platform whose name matches. Each lifecycle event is forwarded to every platform, in array
 * order.
 */
package com.syverel.manysdk.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.syverel.manysdk.listener.AdsListener;

public class AdsManager {
    
    private static AdsManager _Instance;
    
    /**
     * The instance and its platform array are built on the first call only; every later call
     * returns that same object.
     */
    public static AdsManager getInstance(){
        if (_Instance == null) {
            _Instance = new AdsManager();
            _Instance.initPlatform();
        }
        
        return _Instance;
    }

    /**
     * Holds only the Yumi platform. Its order is the order in which every forwarded event reaches
     * the platforms.
     */
    private AdsBase[] _allAdsPlatform;
    private void initPlatform() {
        _allAdsPlatform = new AdsBase[]{
            new AdsYumi(),
        };
    }
    
    public void playAds(String platName,String type, AdsListener listener) {
        // The loop stops at the first name match. An unknown or null name matches nothing, so the
        // request is dropped and the listener is never called.
        for (AdsBase plat : _allAdsPlatform) {
            if (plat.getAdsName().equals(platName)) {
                plat.playAds(type, listener);
                break;
            }
        }
    }
    
    public void onCreate(Application app) {
        for (AdsBase plat : _allAdsPlatform) {
            plat.onCreate(app);
        }
    }
    
    public void onCreate(Activity act) {
        for (AdsBase plat : _allAdsPlatform) {
            plat.onCreate(act);
        }
    }
    
    public void onDestroy(){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onDestroy();
        }
    }
    public void onPause(){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onPause();
        }
    }
    public void onResume(){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onResume();
        }
    }
    public void onRestart(){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onRestart();
        }
    }
    public void onStart(){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onStart();
        }
    }
    public void onStop(){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onStop();
        }
    }
    
    public void onWindowFocusChanged(boolean hasFocus){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onWindowFocusChanged(hasFocus);
        }
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    public void onNewIntent(Intent intent){
        for (AdsBase plat : _allAdsPlatform) {
            plat.onNewIntent(intent);
        }
    }
    
    /** True when a platform consumed the back key (closed its ad); the Activity then skips its own back. */
    public boolean onBackPressed(){
        boolean consumed = false;
        for (AdsBase plat : _allAdsPlatform) {
            // Non-short-circuit OR, so every platform still receives the back event after one has
            // consumed it; for example, true then false yields true, with both platforms called.
            consumed |= plat.onBackPressed();
        }
        return consumed;
    }
}
