/*
 * Shows a short scan animation of up to eight app icons and then sends the user to the boost or
 * optimize screen. onCreate sets up the ads and banner, animates the scan image and calls
 * BatteryScanningImg. That method compares the current time with the last boost time that
 * BatteryBoostActivity stores in default preferences. When at least two minutes have passed, icons
 * from Utils.mApps appear one per second and the boost screen opens at 9 s; otherwise
 * OptimizeActivity opens after 5 s. Back presses are ignored, and onDestroy clears every pending
 * step.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class BatteryScanning extends Activity {

    Context context;
    /**
     * Created in onCreate on the UI thread; every icon reveal and the final navigation are posted
     * to it.
     */
    Handler handler;
    private ImageView imageForScanning1, imageForScanning2, imageForScanning3, imageForScanning4, imageForScanning5, imageForScanning6, imageForScanning7, imageForScanning8,scanningImg;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    /**
     * minBoostGap is two minutes, 120000 ms; lastBoostTime and cutoffTime are set again on each
     * BatteryScanningImg call.
     */
    private long lastBoostTime, cutoffTime, minBoostGap = TimeUnit.MINUTES.toMillis(2);
    private InterstitialAd FbInterstilAds;
    private RelativeLayout dummyBannerContainer, bannerAdLay;
    private LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_scanning);

        context = this;

        pref = PreferenceManager.getDefaultSharedPreferences(BatteryScanning.this);
        editor = pref.edit();

        handler = new Handler();

        imageForScanning1 = (ImageView) findViewById(R.id.AppsImage1);
        imageForScanning2 = (ImageView) findViewById(R.id.AppsImage2);
        imageForScanning3 = (ImageView) findViewById(R.id.AppsImage3);
        imageForScanning4 = (ImageView) findViewById(R.id.AppsImage4);
        imageForScanning5 = (ImageView) findViewById(R.id.AppsImage5);
        imageForScanning6 = (ImageView) findViewById(R.id.AppsImage6);
        imageForScanning7 = (ImageView) findViewById(R.id.AppsImage7);
        imageForScanning8 = (ImageView) findViewById(R.id.AppsImage8);

        // As in BatteryBoostActivity, an interstitial is requested only when the shared ad object
        // exists but has not loaded.
        if (Utils.FbInterstitialAd != null) {
            if (!Utils.FbInterstitialAd.isAdLoaded()) {
                FbInterstilAds = Utils.forFbInterstitialShow(context);

            }
        }

        bannerAdLay = (RelativeLayout) findViewById(R.id.bannerAdLay);
        dummyBannerContainer = (RelativeLayout) findViewById(R.id.dummy_banner_container);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);


        // Offline, the banner area is removed with GONE, so no empty space is left for it.
        if (Utils.isNetworkConnected(BatteryScanning.this)) {

            bannerAdLay.setVisibility(View.VISIBLE);

            Utils.showFbBannerAd(context, adContainer, dummyBannerContainer);


        } else {
            bannerAdLay.setVisibility(View.GONE);
        }

        // Marks this screen in the shared static state as 6, where BatteryBoostActivity writes 2.
        Utils.CheckFromWichActivityComming = 6;

        scanningImg= (ImageView) findViewById(R.id.scanImg);

        // Phones and tablets both get the bottomtofix_position slide on the scan image.
        if (getResources().getBoolean(R.bool.isTablet)) {

            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.bottomtofix_position);
            scanningImg.startAnimation(anim);


        } else {

            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.bottomtofix_position);
            scanningImg.startAnimation(anim);

        }


        // Called last, so the views, Handler and preferences it relies on are already set.
        BatteryScanningImg();

    }


    /**
     * The empty override swallows Back, so the user cannot leave during the scan; the screen moves
     * on through the posted navigation.
     */
    @Override
    public void onBackPressed() {
   }

    /**
     * Decides the route from the saved boost time and only posts the timed steps. It returns at
     * once, and the visible work happens later on the Handler.
     */
    public void BatteryScanningImg() {

        long currentTime = System.currentTimeMillis();
        // Reads 0 when no boost has been recorded, so the first run always scans: the cutoff is
        // far above 0.
        lastBoostTime = pref.getLong(Utils.CheckStateOfAlreadyBatteryBoost, 0);


        // Example: with the last boost at T and now at T+90 s, the cutoff is T-30 s, below
        // lastBoostTime, so the scan is skipped. At T+150 s the cutoff is T+30 s and the scan
        // runs. Exactly two minutes also scans, because the test is >=.
        cutoffTime = currentTime - minBoostGap;

        // Scan again only if the last battery boost was at least two minutes ago
        if (cutoffTime >= lastBoostTime) {


            // The loop only chooses which slots to schedule: index i gets a reveal at (i+1) s, and
            // entries from index 8 on get none. Each runnable reads Utils.mApps again when it
            // fires, so the list must still hold that index then.
            for (int i = 0; i < Utils.mApps.size(); i++) {


                if (i == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The icon is set as the view background, then grown from the middle;
                            // the next slots repeat this one second apart.
                            imageForScanning1.setBackgroundDrawable(Utils.mApps.get(0).getIcon());
                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                            imageForScanning1.startAnimation(grow);

                        }
                    }, 1000);
                } else if (i == 1) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            imageForScanning2.setBackgroundDrawable(Utils.mApps.get(1).getIcon());
                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                            imageForScanning2.startAnimation(grow);


                        }
                    }, 2000);
                } else if (i == 2) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            imageForScanning3.setBackgroundDrawable(Utils.mApps.get(2).getIcon());
                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                            imageForScanning3.startAnimation(grow);
                        }
                    }, 3000);
                } else if (i == 3) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            imageForScanning4.setBackgroundDrawable(Utils.mApps.get(3).getIcon());
                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                            imageForScanning4.startAnimation(grow);

                        }
                    }, 4000);
                } else if (i == 4) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            imageForScanning5.setBackgroundDrawable(Utils.mApps.get(4).getIcon());
                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                            imageForScanning5.startAnimation(grow);
                        }
                    }, 5000);
                } else if (i == 5) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            imageForScanning6.setBackgroundDrawable(Utils.mApps.get(5).getIcon());

                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                            imageForScanning6.startAnimation(grow);


                        }
                    }, 6000);
                } else if (i == 6) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            imageForScanning7.setBackgroundDrawable(Utils.mApps.get(6).getIcon());


                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                            imageForScanning7.startAnimation(grow);

                        }

                    }, 7000);
                } else if (i == 7) {
                    // The eighth and last slot, at 8 s; a ninth app has no view to show in.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            imageForScanning8.setBackgroundDrawable(Utils.mApps.get(7).getIcon());

                            Animation grow = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                            imageForScanning8.startAnimation(grow);
                        }
                    }, 8000);

                }
            }

            // Posted whatever the number of apps, 1 s after the eighth slot's time. finish() keeps
            // this screen off the back stack once the boost screen starts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    Intent intent = new Intent(BatteryScanning.this, BatteryBoostActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();

                 }
            }, 9000);


        } else {


            // After a recent boost no icons are shown, and after 5 s the user goes straight to
            // OptimizeActivity instead of the boost screen.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(BatteryScanning.this, OptimizeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();

                }
            }, 5000);


        }


    }

    @Override
    protected void onDestroy() {
        // Clears the pending reveals and navigation so none runs after destruction; for example,
        // if the screen ends at 3 s, the 9 s jump to the boost screen never fires.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
