/*
 * Checks the ad paths with Robolectric. It tests how the interstitial screen behaves with and
 * without a loaded ad and the return extra. It tests whether banner and native ads show or hide
 * with the network. It also checks that InterstitialAdsActivity is declared and sets its layout.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AdsTest extends AppTest {

    @Test
    public void interstitialScreenShowsTheAdAfterTwoSecondsAndGoesOnOnlyWhenAskedToAtOnceWithoutAnAd() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The reset leaves FbInterstitialAd null, so no ad exists here; with the extra set to 1,
        // the screen starts OptimizeActivity at once, with no looper time advanced.
        Intent returning = new Intent(app, FacebookInterstitialActivity.class).putExtra(Utils.SaveStateOfReturnActivityFacebook, 1);
        assertEquals(OptimizeActivity.class.getName(), shadowOf(open(returning)).getNextStartedActivity().getComponent().getClassName());

        Utils.forFbInterstitialShow(app);
        // Zeroed so that the 1 read below can only come from this screen.
        Utils.checkAdsIsShownState = 0;
        Activity staying = Robolectric.buildActivity(FacebookInterstitialActivity.class).setup().get();
        // With an ad but no extra, two seconds of looper time shows the ad, while the screen
        // starts nothing and stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, Utils.checkAdsIsShownState);
        assertNull(shadowOf(staying).peekNextStartedActivity());
        assertFalse(staying.isFinishing());

        Utils.forFbInterstitialShow(app);
        Activity ad = open(returning);
        // With both an ad and the extra, OptimizeActivity starts about 2000 ms after opening,
        // within 100 ms either way, and the screen finishes.
        assertStartsAfter(ad, 2000, OptimizeActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void bannerAndNativeAdShowWithANetworkAndAreGoneWithout() {
        Activity online = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Robolectric reports a connected network by default, so each container gets one ad view
        // and its placeholder is hidden.
        assertEquals(View.VISIBLE, online.findViewById(R.id.bannerAdLay).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.dummy_banner_container).getVisibility());
        assertEquals(1, ((ViewGroup) online.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.VISIBLE, online.findViewById(R.id.nativeContainerLay).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.native_dummy_container).getVisibility());
        assertEquals(1, ((ViewGroup) online.findViewById(R.id.native_ad_container)).getChildCount());

        // Clearing the active network makes isNetworkConnected false for the next screen, which
        // then hides both ad areas.
        shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.bannerAdLay).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.nativeContainerLay).getVisibility());
    }

    @Test
    public void interstitialAdsScreenOpensWithItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialAdsActivity.class);
        // A resolved intent means the manifest declares the screen, and one child under content
        // means the screen set its layout.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Activity screen = Robolectric.buildActivity(InterstitialAdsActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
