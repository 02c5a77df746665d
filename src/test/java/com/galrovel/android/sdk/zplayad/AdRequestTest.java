/*
 * Runs media and banner requests end to end against a loopback AdServer. The tests check what the
 * media request keeps in prefs, that the uuid is made only once, that a banner fails with a
 * parameters error when the media answer is absent, and that network and parameter failures reach
 * the callbacks. Helpers start a request, drain the main looper so onPostExecute runs, and return
 * what the callback saw.
 */
package com.galrovel.android.sdk.zplayad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galrovel.android.sdk.zplayad.ads.banner.BannerAd;
import com.galrovel.android.sdk.zplayad.ads.banner.BannerCallback;
import com.galrovel.android.sdk.zplayad.core.prefs.PrefsUtil;
import com.galrovel.android.sdk.zplayad.entity.Failed;
import com.galrovel.android.sdk.zplayad.media.MediaRequest;

import adserver.AdServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Media and banner requests against the stand-in ad server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    private AdServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The tasks' background work runs on the test thread; their results still pass the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Port 0 lets the server pick a free port, which url() then reports.
        server = new AdServer(0);
        // serverUrl is static, so each test points it at its own new server.
        MediaRequest.serverUrl = server.url();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mediaRequestKeepsAnswerAndThenBannerGetsItsAd() throws Exception {
        assertTrue(media());
        assertTrue(new JSONObject(PrefsUtil.getString(activity, "initBackData")).has("adId"));
        assertEquals("app-key", PrefsUtil.getString(activity, "appKey"));
        String uuid = PrefsUtil.getString(activity, "uuid");
        assertNotNull(uuid);
        assertTrue(media());
        assertEquals("uuid is kept once", uuid, PrefsUtil.getString(activity, "uuid"));

        BannerRecorder banner = loadBanner();
        assertNull(banner.failed);
        // AdServer echoes the adLocationID it was sent, so this shows the banner request carried
        // the slot ID given to BannerAd.
        assertEquals("banner-1", banner.ad.getString("adLocationID"));
    }

    @Test
    public void bannerBeforeMediaRequestFailsWithParamsError() {
        assertEquals(Failed.FAILED_REQUEST_PARAMS_ERROR, loadBanner().failed);
    }

    @Test
    public void mediaRequestWithNoServerReportsFalse() {
        // With the server stopped the POST can't connect, so the callback gets false.
        server.stop();
        assertFalse(media());
    }

    @Test
    public void mediaRequestWhoseParamsFailReportsFalseOnce() {
        // Removing the app's own package makes package lookups fail while the media parameters are
        // built.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        List<Boolean> results = new ArrayList<>();
        MediaRequest.request(activity, "app-key", results::add);
        shadowOf(Looper.getMainLooper()).idle();
        // A list rather than a single slot also shows that the callback fired exactly once.
        assertEquals(List.of(false), results);
    }

    private Boolean media() {
        // Stays null if the callback never runs.
        Boolean[] result = new Boolean[1];
        MediaRequest.request(activity, "app-key", success -> result[0] = success);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    private BannerRecorder loadBanner() {
        BannerRecorder recorder = new BannerRecorder();
        new BannerAd(activity, "banner-1", 0, "320x50", recorder).load();
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    /**
     * A field still null after a load means that callback never fired.
     */
    private static class BannerRecorder implements BannerCallback {
        JSONObject ad;
        Failed failed;

        @Override
        public void onLoaded(JSONObject ad) {
            this.ad = ad;
        }

        @Override
        public void onFailed(Failed failed) {
            this.failed = failed;
        }
    }
}
