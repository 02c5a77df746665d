/*
 * Stand-in for the Xiaomi game-center SDK (sign-in and billing service), which no registry here
 * serves. It answers at once, with no UI: login signs in a new local account, billing answers
 * unpaid (-18003) and exit answers "confirmed" (10001) unless a test's own call sets another code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {

    private static MiCommplatform instance;

    private final MiAppInfo appInfo;
    private MiAccountInfo accountInfo;
    private int payResultCode = -18003;
    private int exitResultCode = 10001;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform(appInfo);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public MiAppInfo getAppInfo() {
        return appInfo;
    }

    /** The account that the last successful miLogin signed in, or null. */
    public MiAccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setPayResultCode(int code) {
        payResultCode = code;
    }

    public void setExitResultCode(int code) {
        exitResultCode = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (appInfo.getAppId() == null || appInfo.getAppKey() == null) {
            listener.finishLoginProcess(-102, null);
            return;
        }
        UUID session = UUID.randomUUID();
        accountInfo = new MiAccountInfo(session.getMostSignificantBits() >>> 1, session.toString());
        listener.finishLoginProcess(0, accountInfo);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(payResultCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitResultCode);
    }
}
