/*
 * Connects the shared channel base to the Xiaomi game center SDK. onCreate reads the app id and
 * key from application meta-data and initialises the platform. login runs a Xiaomi login and, on
 * success, passes the uid and session id to the base class's loginThird. pay logs in first when
 * isXiaomiLogin is still false, then builds a purchase from the order id and amount and reports
 * the result through _payListener. exit shows the platform exit dialog on the main looper and
 * finishes the activity when the user confirms.
 */
package com.syverel.libxiaomi;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.syverel.manysdk.channel.ChannelBase;
import com.syverel.manysdk.listener.ExitListener;
import com.syverel.manysdk.listener.LoginListener;
import com.syverel.manysdk.listener.PayListener;
import com.syverel.manysdk.model.ErrorInfo;
import com.syverel.manysdk.model.PayInfo;
import com.syverel.manysdk.model.PayResult;
import com.syverel.manysdk.utils.ContextUtils;
import com.syverel.manysdk.utils.ResUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.Map;

public class ChannelXiaomi extends ChannelBase {

    private String LOG = ChannelXiaomi.class.getSimpleName();

    /**
     * Filled in onCreate and handed to MiCommplatform.Init; it stays empty if the meta-data bundle
     * is missing.
     */
    private MiAppInfo appInfo;
    private int channelId = 3;
    private int loginChannelId = 13;
    private int payChannelID = 13;
    private String channelKey = "xiaomi";
    private String sdkVersion = "1.0.1";

    /**
     * Set to true on a code 0 result in either login callback, and nothing here sets it back, so
     * once a login succeeds every later pay goes straight to xiaomiPay.
     */
    private boolean isXiaomiLogin = false;

    @Override
    public int getPayChannelID() {
        return payChannelID;
    }

    /**
     * 初始化小米SDK，在Application的oncreate中调用
     */
    @Override
    public void onCreate(Application app) {
        super.onCreate(app);
        appInfo = new MiAppInfo();
        Bundle bundle = ResUtils.getApplicationMetaData(app);
        // When there is no meta-data, Init still runs with an empty MiAppInfo.
        if (bundle != null) {
            String appID = bundle.getString("MANYSDK_XIAOMI_APP_ID");
            // Drops the first character of the stored value, so a value stored as "x123" becomes
            // "123"; the key on the next lines is handled the same way.
            appID = appID.substring(1);
            String appKey = bundle.getString("MANYSDK_XIAOMI_APP_KEY");
            appKey = appKey.substring(1);

            appInfo.setAppId(appID);
            appInfo.setAppKey(appKey);
        }
        MiCommplatform.Init(app, appInfo);
    }

    @Override
    public int getChannelID() {
        return channelId;
    }

    @Override
    public String getChannelKey() {
        return channelKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public boolean isSupportShare() {
        return false;
    }

    @Override
    public void login(LoginListener listener) {
        // The base call runs before the Xiaomi login starts; onLogin later forwards the base-class
        // field _loginListener.
        super.login(listener);
        xiaomiLogin();
    }

    private void onLogin(MiAccountInfo accountInfo) {
        // Converts the numeric uid to a decimal string, so 42L becomes "42".
        String uid = Long.toString(accountInfo.getUid());
        String token = accountInfo.getSessionId();

        // The session id is forwarded to loginThird whether or not it is empty.
        if (!TextUtils.isEmpty(token)) {
            super.loginThird(uid, token, loginChannelId, _loginListener);
        } else {
            super.loginThird(uid, token, loginChannelId, _loginListener);
        }
    }

    @Override
    public void pay(PayInfo info, PayListener listener) {
        // An unchecked login first runs prePayLogin, which continues to xiaomiPay with the same
        // info and listener.
        if (isXiaomiLogin == false) {
            prePayLogin(info, listener);
        } else {
            xiaomiPay(info, listener);
        }

    }

    private void xiaomiLogin() {
        MiCommplatform.getInstance().miLogin(_activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo userInfo) {
                // Only code 0 marks the login and reaches onLogin; every other code is only
                // logged, and the login listener hears nothing.
                switch (code) {
                    case 0: // 登录成功
                        isXiaomiLogin = true;
                        onLogin(userInfo);
                        Log.i(LOG, "登陆成功" + code);
                        break;
                    case -12: // 取消登录
                        Log.i(LOG, "取消登录" + code);
                        break;
                    case -18006: // 登录操作正在进行中
                        Log.i(LOG, "登录操作正在进行中" + code);
                        break;
                    case -102: // 登陆失败
                        Log.i(LOG, "登陆失败" + code);
                        break;
                    default:
                        Log.i(LOG, "登录失败" + code);
                        break;
                }
            }
        });
    }

    /***
     * 支付前登录 部分游戏在支付之前可能未登录（既login），如果有这种情况，那么需要在支付前同时登录，并继续支付流程
     *
     * @param info     要支付的信息
     * @param listener 支付回调函数
     */
    private void prePayLogin(final PayInfo info, final PayListener listener) {
        MiCommplatform.getInstance().miLogin(_activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo userInfo) {
                // A successful login goes straight on to payment; on any other code the payment is
                // dropped with only a log line, and the pay listener is never called.
                switch (code) {
                    case 0: // 登录成功
                        isXiaomiLogin = true;
                        xiaomiPay(info, listener);
                        break;
                    case -12: // 取消登录
                        Log.i(LOG, "取消登录" + code);
                        break;
                    case -18006: // 登录操作正在进行中
                        Log.i(LOG, "登录操作正在进行中" + code);
                        break;
                    case -102: // 登陆失败
                        Log.i(LOG, "登陆失败" + code);
                        break;
                    default:
                        Log.i(LOG, "登录失败" + code);
                        break;

                }
            }

        });

    }

    private void xiaomiPay(PayInfo info, PayListener listener) {
        // A null info does nothing and reports nothing.
        if (info != null) {
            // Runs before the purchase is built; the result callbacks below report to
            // _payListener, not to the listener argument.
            super.pay(info, listener);

            String orderId = info.orderID;
            // orderInfo must be a Map of strings; if it is null, no purchase is started.
            Map<String, String> orderMap = (Map<String, String>) info.orderInfo;
            if (orderMap != null) {
                MiBuyInfo buyInfo = new MiBuyInfo();
                buyInfo.setCpOrderId(orderId);

                // A missing or non-numeric "amount" makes parseInt throw; for example, "600" sets
                // an amount of 600.
                int amount = Integer.parseInt(orderMap.get("amount"));
                buyInfo.setAmount(amount);
                Log.i(LOG, "miBuyInfo --------"+buyInfo);
                MiCommplatform.getInstance().miUniPay(_activity, buyInfo,
                        new OnPayProcessListener() {
                            @Override
                            public void finishPayProcess(int code) {
                                // Only 0 reports success; -18003, -18004 and any unlisted code all
                                // report the same pay-failed error, and -18006 is only logged.
                                switch (code) {
                                    case 0: // 支付成功

                                        if (_payListener != null) {
                                            _payListener.onPaySuccess(PayResult.getPaySuccessResult(null));
                                        }
                                        Log.i(LOG, "code == SUCCESS");
                                        break;
                                    case -18003: // 支付失败
                                        if (_payListener != null) {
                                            _payListener.onPayFailure(ErrorInfo.getPayFailedError());
                                        }
                                        Log.i(LOG, "code == FAILURE");
                                        break;
                                    case -18006: // 操作正在进行中
                                        Log.i(LOG, "code == EXECUTED");
                                        break;
                                    case -18004: // 取消支付
                                        if (_payListener != null) {
                                            _payListener.onPayFailure(ErrorInfo.getPayFailedError());
                                        }
                                        Log.i(LOG, "code == CANCEL");
                                        break;
                                    default:
                                        if (_payListener != null) {
                                            _payListener.onPayFailure(ErrorInfo.getPayFailedError());
                                        }
                                        break;
                                }
                            }

                        });
            }
        }
    }

    @Override
    public void exit(final ExitListener listener) {
        super.exit(listener);
        // Runs the exit dialog on the main looper, whatever thread exit was called from.
        ContextUtils.runOnMainLooper(new Runnable() {
            @Override
            public void run() {
                MiCommplatform.getInstance().miAppExit(_activity, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        Log.e(LOG, "errorCode===" + code);
                        // 10001: 用户确认退出
                        if (code == 10001) {
                            _activity.finish();
                        }
                    }
                });
            }
        });
    }
}
