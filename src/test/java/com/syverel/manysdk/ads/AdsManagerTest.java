/*
 * Checks that AdsManager sends a yumi interstitial to the Yumi platform, which shows the slot ID
 * from the manifest and closes on back. Also checks that back with nothing shown, or a request for
 * an unknown platform, does nothing.
 */
package com.syverel.manysdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.syverel.manysdk.api.GameAPI;
import com.syverel.manysdk.listener.AdsListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ad platforms: the app as Robolectric creates it, a plain Activity handed to GameAPI. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @Before
    public void setUp() {
        // GameAPI.onCreate passes this Activity on to AdsManager, so an ad has a screen to show
        // on.
        GameAPI.getInstance().onCreate(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void yumiInterstitialShowsManifestSlotAndBackCloses() {
        AdsManager.getInstance().playAds("yumi", "chaping", new AdsListener() {});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yumi ad yumi-sample-slot", shadowOf(dialog).getMessage().toString());

        // true means the back press was spent closing the ad.
        assertTrue(AdsManager.getInstance().onBackPressed());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backWithNoAdShowingOrBeforeActivityIsNotConsumed() {
        assertFalse(AdsManager.getInstance().onBackPressed());
        // An AdsYumi never given an Activity has nothing to close either.
        assertFalse(new AdsYumi().onBackPressed());
    }

    @Test
    public void unknownPlatformShowsNothing() {
        AdsManager.getInstance().playAds("unknown", "chaping", new AdsListener() {});
        // Nothing was shown in this test, so there is no latest dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
