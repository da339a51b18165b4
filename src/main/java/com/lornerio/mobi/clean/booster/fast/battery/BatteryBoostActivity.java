/*
 * Plays a timed battery-boost animation and then moves on to the next screen. onCreate saves the
 * current time in default shared preferences, fills six icon slots from Utils.mApps, sets up the
 * interstitial and banner ads, and posts a chain of delayed steps on one Handler. The bubble steps
 * also call ChangeBatteryFillState, so the battery drawable climbs from level 1 to 10. The last
 * step, at 10.5 s, opens the interstitial screen when Utils.FbInterstitialAd is loaded and
 * OptimizeActivity otherwise, then finishes. onDestroy clears the Handler so no pending step runs
 * after the screen is gone.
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
import com.skyfishjy.library.RippleBackground;

public class BatteryBoostActivity extends Activity {

    Context context;
    /**
     * Created with the activity on the main thread, so every posted step runs on the UI thread and
     * can touch views directly; onDestroy empties its queue.
     */
    Handler handler = new Handler();

    RippleBackground rippleBackground;
    private Animation shakeAnim, heartBeatAnim,bubble1Anim, bubble2Anim, bubble3Anim, bubble4Anim, bubble5Anim, bubble6Anim, bubble7Anim, bubble8Anim, bubble9Anim, App1Anim, App2Anim, App3Anim, App4Anim, App5Anim, App6Anim;

    private ImageView batteryImg, bubble1Img, bubble2Img, bubble3Img, bubble4Img, bubble5Img, bubble6Img, bubble7Img, bubble8Img, bubble9Img, bubble10Img, app1Img, app2Img, app3Img, app4Img, app5Img, app6Img, plusImg;
    private RelativeLayout dummyBannerContainer,bubbleLay8,bannerAdLay;
    private InterstitialAd FbInterstilAds;
    private LinearLayout adContainer;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    ImageView appIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_boost);

        context = this;

        // These are the default preferences that BatteryScanning reads the last boost time from,
        // under the same key.
        pref = PreferenceManager.getDefaultSharedPreferences(BatteryBoostActivity.this);
        editor = pref.edit();

        batteryImg = (ImageView) findViewById(R.id.batteryAnimImg);
        bubble1Img = (ImageView) findViewById(R.id.bubble1);
        bubble2Img = (ImageView) findViewById(R.id.bubble2);
        bubble3Img = (ImageView) findViewById(R.id.bubble3);
        bubble4Img = (ImageView) findViewById(R.id.bubble4);
        bubble5Img = (ImageView) findViewById(R.id.bubble5);
        bubble6Img = (ImageView) findViewById(R.id.bubble6);
        bubble7Img = (ImageView) findViewById(R.id.bubble7);
        bubble8Img = (ImageView) findViewById(R.id.bubble8);
        bubble9Img = (ImageView) findViewById(R.id.bubble9);
        bubble10Img = (ImageView) findViewById(R.id.bubble10);

        // Records in shared static state that this screen is the current step, as 2;
        // BatteryScanning writes 6 to the same field.
        Utils.CheckFromWichActivityComming = 2;

        // The time is saved when the boost screen opens, not when it ends, so BatteryScanning's
        // two-minute gap counts from here. commit() writes synchronously, so the value is stored
        // before any animation step runs.
        long lastTimeOfBoost = System.currentTimeMillis();
        editor.putLong(Utils.CheckStateOfAlreadyBatteryBoost, lastTimeOfBoost);
        editor.commit();

        app1Img = (ImageView) findViewById(R.id.appImg1);
        app2Img = (ImageView) findViewById(R.id.appImg2);
        app3Img = (ImageView) findViewById(R.id.appImg3);
        app4Img = (ImageView) findViewById(R.id.appImg4);
        app5Img = (ImageView) findViewById(R.id.appImg5);
        app6Img = (ImageView) findViewById(R.id.appImg6);
        plusImg = (ImageView) findViewById(R.id.plusImg);


        // Icons are filled only when the list holds at least five entries; with fewer, the six
        // slots keep whatever the layout gives them.
        if (Utils.mApps.size() != 0) {

            if (Utils.mApps.size() >= 5) {


                // The six lookups run in order inside one try, so icons set before a failure stay
                // set. For example, with exactly five entries get(5) throws
                // IndexOutOfBoundsException, which is printed, and slots one to five show icons.
                try {

                    app1Img.setImageDrawable(Utils.mApps.get(0).getIcon());
                    app2Img.setImageDrawable(Utils.mApps.get(1).getIcon());
                    app3Img.setImageDrawable(Utils.mApps.get(2).getIcon());
                    app4Img.setImageDrawable(Utils.mApps.get(3).getIcon());
                    app5Img.setImageDrawable(Utils.mApps.get(4).getIcon());
                    app6Img.setImageDrawable(Utils.mApps.get(5).getIcon());

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // A new interstitial is requested only when one exists but is not loaded yet, which leaves
        // the animation time for it to load before the 10.5 s step checks isAdLoaded().
        if (Utils.FbInterstitialAd != null) {
            if (!Utils.FbInterstitialAd.isAdLoaded()) {
                FbInterstilAds = Utils.forFbInterstitialShow(context);

            }
        }

        bannerAdLay = (RelativeLayout) findViewById(R.id.bannerAdLay);
        dummyBannerContainer = (RelativeLayout) findViewById(R.id.dummy_banner_container);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);


        // Offline, the whole banner area is removed with GONE, so no empty ad space takes up the
        // layout.
        if (Utils.isNetworkConnected(BatteryBoostActivity.this)) {

            bannerAdLay.setVisibility(View.VISIBLE);

            Utils.showFbBannerAd(context, adContainer, dummyBannerContainer);


        } else {
            bannerAdLay.setVisibility(View.GONE);
        }



        rippleBackground = (RippleBackground) findViewById(R.id.content);

        rippleBackground.startRippleAnimation();

        shakeAnim = AnimationUtils.loadAnimation(BatteryBoostActivity.this, R.anim.shaking_anim);

        // setAnimation only attaches the shake, which begins when the view is next drawn; the
        // heartbeat below is started at once with startAnimation.
        batteryImg.setAnimation(shakeAnim);

        heartBeatAnim = AnimationUtils.loadAnimation(BatteryBoostActivity.this, R.anim.heart_beat);
        plusImg.startAnimation(heartBeatAnim);


        // The steps below are posted in source order, but the Handler runs them by delay. Bubble
        // and app-icon animations interleave from 1.5 s to 9.5 s, and the steps that change the
        // fill reach levels 1 to 10 in rising time order.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble1Anim = AnimationUtils.loadAnimation(context, R.anim.bubble1_anim);
                bubble1Img.startAnimation(bubble1Anim);

                // At 1.5 s the first fill image replaces the battery picture; each later fill step
                // raises the level.
                ChangeBatteryFillState(1);
            }
        }, 1500);



        // App-icon steps only animate their slot and leave the fill level unchanged, except the 6
        // s and 8 s steps.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                App1Anim = AnimationUtils.loadAnimation(context, R.anim.bubble9_anim);
                app1Img.startAnimation(App1Anim);

              }
        }, 2000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble2Anim = AnimationUtils.loadAnimation(context, R.anim.bubble2_anim);
                bubble2Img.startAnimation(bubble2Anim);
                ChangeBatteryFillState(2);

            }
        }, 2500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App2Anim = AnimationUtils.loadAnimation(context, R.anim.bubble5_anim);
                app2Img.startAnimation(App2Anim);

            }
        }, 3000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble3Anim = AnimationUtils.loadAnimation(context, R.anim.bubble3_anim);
                bubble3Img.startAnimation(bubble3Anim);
                ChangeBatteryFillState(3);


            }
        }, 3500);



        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App3Anim = AnimationUtils.loadAnimation(context, R.anim.bubble6_anim);
                app3Img.startAnimation(App3Anim);

            }
        }, 4000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble4Anim = AnimationUtils.loadAnimation(context, R.anim.bubble4_anim);
                bubble4Img.startAnimation(bubble4Anim);
                ChangeBatteryFillState(4);


            }
        }, 4500);

        // Nothing is posted at 5 s, so the gap between level 4 at 4.5 s and level 5 here is a full
        // second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble5Anim = AnimationUtils.loadAnimation(context, R.anim.bubble5_anim);
                bubble5Img.startAnimation(bubble5Anim);
                ChangeBatteryFillState(5);

            }
        }, 5500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble6Anim = AnimationUtils.loadAnimation(context, R.anim.bubble6_anim);
                bubble6Img.startAnimation(bubble6Anim);
            }
        }, 6500);



        // This step runs at 6 s, before the 6.5 s bubble step written above it, so level 6 follows
        // level 5 at 5.5 s in time order.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App4Anim = AnimationUtils.loadAnimation(context, R.anim.bubble2_anim);
                app4Img.startAnimation(App4Anim);
                ChangeBatteryFillState(6);

            }
        }, 6000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble7Anim = AnimationUtils.loadAnimation(context, R.anim.bubble7_anim);
                bubble7Img.startAnimation(bubble7Anim);
                ChangeBatteryFillState(7);


            }
        }, 7500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App5Anim = AnimationUtils.loadAnimation(context, R.anim.bubble5_anim);
                app5Img.startAnimation(App5Anim);

            }
        }, 7000);


        // Level 9 runs at 8.5 s, after the 8 s step below has set level 8, so the fill still rises
        // one step at a time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble8Anim = AnimationUtils.loadAnimation(context, R.anim.bubble8_anim);
                bubble8Img.startAnimation(bubble8Anim);
                ChangeBatteryFillState(9);


            }
        }, 8500);

        // Although written after the level 9 step, this 8 s step runs first and sets level 8.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App6Anim = AnimationUtils.loadAnimation(context, R.anim.bubble8_anim);
                app6Img.startAnimation(App6Anim);
                ChangeBatteryFillState(8);

            }
        }, 8000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                bubble9Anim = AnimationUtils.loadAnimation(context, R.anim.bubble9_anim);
                bubble9Img.startAnimation(bubble9Anim);
                // Level 10, the last fill image, appears at 9.5 s, one second before the screen
                // leaves.
                ChangeBatteryFillState(10);

            }
        }, 9500);


        // The final step at 10.5 s picks the next screen. Every branch calls finish(), so this
        // screen does not stay on the back stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {



                if (Utils.FbInterstitialAd != null) {

                    // The ad screen opens only when the interstitial finished loading during the
                    // animation, and it receives 1 under Utils.SaveStateOfReturnActivityFacebook.
                    // Otherwise the user goes straight to OptimizeActivity, and the same happens
                    // when no ad object exists.
                    if (Utils.FbInterstitialAd.isAdLoaded()) {
                        Intent fbIntet = new Intent(context, FacebookInterstitialActivity.class);
                        fbIntet.putExtra(Utils.SaveStateOfReturnActivityFacebook, 1);

                        startActivity(fbIntet);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                        finish();
                    } else {
                        Intent intent = new Intent(BatteryBoostActivity.this, OptimizeActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                        finish();
                    }
                } else {
                    Intent intent = new Intent(BatteryBoostActivity.this, OptimizeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    finish();
                }

             }
        }, 10500);


    }

    @Override
    protected void onDestroy() {
        // Dropping every pending step stops a delayed runnable from touching views or starting an
        // activity after destruction. For example, if the user leaves at 4 s, the 10.5 s
        // navigation never fires.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Maps levels 1 to 10 to the drawables battery1 to battery10 and swaps the battery image. The
     * timed steps in onCreate call it on the UI thread.
     */
    public void ChangeBatteryFillState(int level) {
        switch (level) {

            case 1:
                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery1));
                break;

            case 2:
                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery2));

                break;

            case 3:

                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery3));
                break;

            case 4:

                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery4));


                break;

            case 5:

                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery5));


                break;

            case 6:

                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery6));


                break;

            case 7:

                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery7));


                break;

            case 8:

                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery8));


                break;

            case 9:

                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery9));


                break;

            case 10:
                batteryImg.setImageDrawable(getResources().getDrawable(R.drawable.battery10));


                break;

            // Out-of-range levels are ignored, not clamped: 0 or 11 leaves the current image as it
            // was.
            default:
                break;
        }





    }

}
