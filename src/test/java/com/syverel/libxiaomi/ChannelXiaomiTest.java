/*
 * Drives the Xiaomi channel through GameAPI against MiCommplatform, which answers at once with no
 * UI, covering init from manifest meta-data, login, pay and exit. Setup hands GameAPI a fresh
 * Activity. Tests change the platform's pay or exit code, or re-init it, before the calls they
 * check.
 */
package com.syverel.libxiaomi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syverel.manysdk.api.GameAPI;
import com.syverel.manysdk.listener.ExitListener;
import com.syverel.manysdk.listener.PayListener;
import com.syverel.manysdk.model.ErrorInfo;
import com.syverel.manysdk.model.PayInfo;
import com.syverel.manysdk.model.PayResult;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Start, login, pay and exit: Robolectric creates GameApp from the manifest; a plain Activity
 * plays the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelXiaomiTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameAPI.getInstance().onCreate(activity);
    }

    @Test
    public void startInitsXiaomiWithMetaDataLessFirstCharacter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        MiAppInfo appInfo = MiCommplatform.getInstance().getAppInfo();
        // The expected ID and key are the manifest meta-data values with their first character
        // removed.
        assertEquals("2882303761517000001", appInfo.getAppId());
        assertEquals("5671700000001", appInfo.getAppKey());
    }

    @Test
    public void loginHandsGameTheAccountAndChannel() {
        String[] got = new String[3];
        GameAPI.getInstance().login((uid, token, loginChannelId) -> {
            got[0] = uid;
            got[1] = token;
            got[2] = String.valueOf(loginChannelId);
        });
        MiAccountInfo account = MiCommplatform.getInstance().getAccountInfo();
        // uid and session id come from the account this login just signed in; 13 is the channel
        // number this channel reports.
        assertArrayEquals(new String[] {Long.toString(account.getUid()), account.getSessionId(), "13"}, got);
    }

    @Test
    public void refusedLoginCallsNoListener() {
        // An empty MiAppInfo has no app id or key, so miLogin answers -102 with no account.
        MiCommplatform.Init(activity, new MiAppInfo());
        GameAPI.getInstance().login((uid, token, loginChannelId) -> fail("refused login reached the game"));
        assertNull(MiCommplatform.getInstance().getAccountInfo());
    }

    @Test
    public void payLogsInFirstThenReportsUnpaidOrPaid() {
        // Pay logs in first, then the default code -18003 answers unpaid, which reaches the game
        // as an ErrorInfo.
        PayRecorder unpaid = pay(Collections.singletonMap("amount", "600"));
        assertTrue(MiCommplatform.getInstance().getAccountInfo() != null);
        assertEquals(ErrorInfo.PAY_FAILED, ((ErrorInfo) unpaid.result).code);

        // Code 0 makes miUniPay answer paid, so the same order now reports a PayResult.
        MiCommplatform.getInstance().setPayResultCode(0);
        assertTrue(pay(Collections.singletonMap("amount", "600")).result instanceof PayResult);
    }

    @Test
    public void payWithoutOrderInfoStartsNoPayment() {
        MiCommplatform.getInstance().setPayResultCode(0);
        // Without orderInfo no payment is started, so neither listener method runs even though the
        // code would answer paid.
        assertNull(pay(null).result);
    }

    @Test
    public void exitFinishesActivityOnlyWhenConfirmed() {
        // Any code other than the confirming 10001 must leave the Activity open, even after the
        // looper runs.
        MiCommplatform.getInstance().setExitResultCode(10002);
        GameAPI.getInstance().exit(new ExitListener() {});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // Finishing is posted to the main looper, so it shows only after idle.
        MiCommplatform.getInstance().setExitResultCode(10001);
        GameAPI.getInstance().exit(new ExitListener() {});
        assertFalse("exit runs on the main looper", activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Pays order-1 with the given orderInfo; no idle is needed, because the outcome is recorded
     * before pay returns.
     */
    private PayRecorder pay(Object orderInfo) {
        PayInfo info = new PayInfo();
        info.orderID = "order-1";
        info.orderInfo = orderInfo;
        PayRecorder recorder = new PayRecorder();
        GameAPI.getInstance().pay(info, recorder);
        return recorder;
    }

    /**
     * One field holds either outcome: its type tells which listener ran, and null means neither
     * did.
     */
    private static class PayRecorder implements PayListener {
        Object result;

        @Override
        public void onPaySuccess(PayResult payResult) {
            result = payResult;
        }

        @Override
        public void onPayFailure(ErrorInfo error) {
            result = error;
        }
    }
}
