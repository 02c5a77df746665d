/*
 * Stand-in for the Yumi ads SDK's interstitial (an ad service, which no registry here serves).
 * A request is ready at once; showing puts up one plain dialog on the Activity that names the
 * slot ID, and the back key closes it.
 */
package com.yumi.android.sdk.ads.publish;

import android.app.Activity;
import android.app.AlertDialog;

import com.yumi.android.sdk.ads.publish.listener.IYumiInterstititalListener;

public class YumiInterstitial {

    private final Activity activity;
    private final String slotId;
    private IYumiInterstititalListener listener;
    private AlertDialog dialog;

    public YumiInterstitial(Activity activity, String slotId, boolean autoReload) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public void setInterstitialEventListener(IYumiInterstititalListener listener) {
        this.listener = listener;
    }

    public void requestYumiInterstitial() {
        listener.onInterstitialPrepared();
    }

    public void showInterstitial(boolean delay) {
        dialog = new AlertDialog.Builder(activity).setMessage("Yumi ad " + slotId).show();
        listener.onInterstitialExposure();
    }

    /** Closes the shown ad; true when there was one to close. */
    public boolean onBackPressed() {
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        dialog.dismiss();
        listener.onInterstitialClosed();
        return true;
    }

    public void onPause() {}

    public void onResume() {}

    public void onDestory() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
