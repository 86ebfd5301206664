/*
 * Robolectric tests of the ad paths in MainActivity. They cover consent leading to a visible
 * banner, a banner failure being counted, an app-open ad shown once and then dropped, and no ads
 * at all once ads are removed. Each test drives the main looper through AppTestBase until the
 * awaited state appears.
 */
package com.black.white.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.black.white.theme.activity.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.AppOpenAdHolder;
import app.ads.AppOpenLoadCallback;
import util.AppPrefs;

public class AdsTest extends AppTestBase {

    @Test
    public void requiredConsentIsObtainedThenBannerShows() {
        MainActivity activity = launch();
        // Waits for the banner to become visible, since consent and the ad load answer
        // asynchronously.
        idleUntil(() -> activity.bannerAdVisible);
        assertNotNull(activity.consentForm);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, activity.consentInformation.getConsentStatus());
        assertFalse(activity.bannerAdLoading);
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        assertSame(activity.adView, activity.bannerContainer.getChildAt(0));
        // 65 dp in pixels; at a density of 2.0 that is 130, so the navigation view's height must
        // be the drawer height less 130.
        int cut = (int) (65 * activity.getResources().getDisplayMetrics().density);
        assertEquals(activity.drawerLayout.getHeight() - cut, activity.navigationView.getLayoutParams().height);
    }

    @Test
    public void bannerFailureHidesItAndCounts() {
        MainActivity activity = launch();
        idleUntil(() -> activity.bannerAdVisible);
        // Calls the banner's listener directly to make its load fail.
        activity.adView.getAdListener().onAdFailedToLoad(new LoadAdError(3, "No fill", "test"));
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        assertEquals(0, activity.bannerContainer.getChildCount());
        assertFalse(activity.bannerAdVisible);
        assertEquals(1, activity.bannerLoadAttempts);
    }

    @Test
    public void appOpenAdShowsOnceOnResume() {
        // Keeps the controller, so that pause and resume can drive onResume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenAdHolder holder = controller.get().appOpenAd;
        idleUntil(() -> holder.ad != null);
        assertFalse(holder.isLoading);
        // The resume shows the held ad. The asserts check the holder after its dismissal: shown,
        // not showing, and emptied.
        controller.pause().resume();
        assertTrue(holder.isShown);
        assertFalse(holder.isShowing);
        assertNull(holder.ad);

        AppOpenLoadCallback load = new AppOpenLoadCallback(holder);
        AppOpenAd.load(controller.get(), "", new AdRequest.Builder().build(), load);
        idleUntil(() -> holder.ad != null);
        // A failure arriving after a success leaves the held ad in place.
        load.onAdFailedToLoad(new LoadAdError(3, "No fill", "test"));
        controller.pause().resume();
        // isShown is already true, so onResume skips the show and the ad stays held.
        assertNotNull(holder.ad);
    }

    @Test
    public void noAdIsLoadedOnceAdsAreRemoved() {
        // The flag is written before launch, so onCreate reads it as true.
        new AppPrefs(RuntimeEnvironment.getApplication()).setAdRemoved(true);
        MainActivity activity = launch();
        // Waiting for the consent form shows the consent flow still ran; onConsentReady then
        // returned before loading any ad.
        idleUntil(() -> activity.consentForm != null);
        assertTrue(MainActivity.adRemoved);
        assertNull(activity.adView);
        assertNull(activity.interstitialAd);
        assertNull(activity.appOpenAd.ad);
        assertFalse(activity.appOpenAd.isLoading);
    }
}
