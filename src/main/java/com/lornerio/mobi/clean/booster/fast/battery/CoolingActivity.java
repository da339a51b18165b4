/*
 * Runs a timed cooling animation, then moves on to the optimize screen or to a Facebook
 * interstitial. onCreate saves the current time in the default shared preferences. It fills up to
 * six app icons from Utils.mApps, starts the fan, ripple and shake animations, and shows the
 * banner when a network is present. It then posts a chain of delayed runnables on one Handler.
 * These animate the bubbles and app icons, step the CPU image through ChangeTempFillState from 1
 * to 5, stop the ripple at 10.5 s and leave the screen at 11.5 s. onDestroy clears that Handler so
 * no step runs once the activity is gone.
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

public class CoolingActivity extends Activity {
    Context context;
    SharedPreferences pref;
    private Animation shakeAnim;
    private Animation heartBeatAnim;
    SharedPreferences.Editor editor;
    private ImageView CpuMainImg;
    private RelativeLayout bubbleLay8;
    private ImageView fanImg;
    RippleBackground rippleBackground;
    private ImageView bubble10Img;
    private ImageView bubble1Img;
    private ImageView bubble2Img;
    private ImageView bubble3Img;
    private ImageView bubble4Img;
    private ImageView bubble5Img;
    private ImageView bubble6Img;
    private ImageView bubble7Img;
    private ImageView bubble8Img;
    private ImageView bubble9Img;
    /**
     * These are assigned only inside the delayed runnables, so each stays null until its step has
     * run.
     */
    private Animation bubble1Anim, bubble2Anim, bubble3Anim, bubble4Anim, bubble5Anim, bubble6Anim, bubble7Anim, bubble8Anim, bubble9Anim;
    /**
     * Every delayed step of onCreate is posted on this one Handler, which lets onDestroy cancel
     * them all with a single call. It is built with the activity on the main thread, so the
     * runnables change views on that thread.
     */
    Handler handler = new Handler();
    private ImageView app1Img, app2Img, app3Img, app4Img, app5Img, app6Img;
    /**
     * Like the bubble animations, these are set only when their delayed step runs.
     */
    private Animation App1Anim, App2Anim, App3Anim, App4Anim, App5Anim, App6Anim;
    ImageView appIcon;
    private InterstitialAd FbInterstilAds;

    //Facebook Ads...............
    private RelativeLayout bannerAdLay;
    private RelativeLayout dummyBannerContainer;
    private LinearLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooling);

        // Kept so the anonymous runnables and the ad helpers can use the activity without writing
        // CoolingActivity.this.
        context = this;

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is taken here and reused for the timestamp write below.
        editor = pref.edit();

        CpuMainImg = (ImageView) findViewById(R.id.cpuTemp);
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

        app1Img = (ImageView) findViewById(R.id.appImg1);
        app2Img = (ImageView) findViewById(R.id.appImg2);
        app3Img = (ImageView) findViewById(R.id.appImg3);
        app4Img = (ImageView) findViewById(R.id.appImg4);
        app5Img = (ImageView) findViewById(R.id.appImg5);
        app6Img = (ImageView) findViewById(R.id.appImg6);

        // Sets the shared static marker to 3 each time this screen is created.
        Utils.CheckFromWichActivityComming = 3;
        long currentTime = System.currentTimeMillis();
        // The start of this cooling run, in milliseconds since the epoch, is stored under
        // Utils.CheckStateOfAlreadyCooled. commit() writes it synchronously before any animation
        // starts, and its boolean result is not checked.
        editor.putLong(Utils.CheckStateOfAlreadyCooled, currentTime);
        editor.commit();


        fanImg = (ImageView) findViewById(R.id.fanBg);
        Animation animrotate = AnimationUtils.loadAnimation(context, R.anim.rotate_slow);
        // rotate_slow starts at once on the fan, and nothing in this class stops it.
        fanImg.startAnimation(animrotate);


        if (Utils.mApps.size() != 0) {
            // With five or more entries, slots app1 to app6 take the icons at indices 0 to 5. The
            // first exception stops the filling and is only printed, so later slots keep their
            // layout images.
            if (Utils.mApps.size() >= 5) {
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

        // Request a Fb interstitial if none is loaded yet
        if (Utils.FbInterstitialAd != null) {
            if (!Utils.FbInterstitialAd.isAdLoaded()) {
                FbInterstilAds = Utils.forFbInterstitialShow(context);
            }
        }


        //  Facebook Banner Ads............
        bannerAdLay = (RelativeLayout) findViewById(R.id.bannerAdLay);
        dummyBannerContainer = (RelativeLayout) findViewById(R.id.dummy_banner_container);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Show Ads For Facebook
        if (Utils.isNetworkConnected(context)) {
            bannerAdLay.setVisibility(View.VISIBLE);
            Utils.showFbBannerAd(context, adContainer, dummyBannerContainer);
        } else {
            bannerAdLay.setVisibility(View.GONE);
        }

        rippleBackground = (RippleBackground) findViewById(R.id.contentCooling);
        // Stopped by the 10.5 s runnable, so the ripple runs for about 10.5 s.
        rippleBackground.startRippleAnimation();

        //Shake Aniamtion
        shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shaking_anim);
        // The shake is attached with setAnimation rather than started directly, so it begins when
        // the view is next drawn.
        CpuMainImg.setAnimation(shakeAnim);

        //Heart Beat Animation
        heartBeatAnim = AnimationUtils.loadAnimation(context, R.anim.heart_beat);


        // Delays are counted from now, not from the previous step, and they are not posted in time
        // order: app4 at 6000 ms runs before bubble6 at 6500 ms, and app5 at 7000 ms runs before
        // bubble7 at 7500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble1Anim = AnimationUtils.loadAnimation(context, R.anim.bubble1_anim);
                bubble1Img.startAnimation(bubble1Anim);
                // This is the first step of the temperature image. Steps 2 to 5 follow at 3.5,
                // 5.5, 6 and 8.5 s, so the image changes five times before the screen is left.
                ChangeTempFillState(1);
            }
        }, 1500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The app icons reuse bubble animation resources; app1, for example, uses
                // bubble9_anim.
                App1Anim = AnimationUtils.loadAnimation(context, R.anim.bubble9_anim);
                app1Img.startAnimation(App1Anim);

            }
        }, 2000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble2Anim = AnimationUtils.loadAnimation(context, R.anim.bubble2_anim);
                bubble2Img.startAnimation(bubble2Anim);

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
                ChangeTempFillState(2);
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

            }
        }, 4500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble5Anim = AnimationUtils.loadAnimation(context, R.anim.bubble5_anim);
                bubble5Img.startAnimation(bubble5Anim);
                ChangeTempFillState(3);
            }
        }, 5500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble6Anim = AnimationUtils.loadAnimation(context, R.anim.bubble6_anim);
                bubble6Img.startAnimation(bubble6Anim);

            }
        }, 6500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App4Anim = AnimationUtils.loadAnimation(context, R.anim.bubble2_anim);
                app4Img.startAnimation(App4Anim);
                // Step 4 comes only 0.5 s after step 3 at 5.5 s, the shortest gap of the five.
                ChangeTempFillState(4);
            }
        }, 6000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble7Anim = AnimationUtils.loadAnimation(context, R.anim.bubble7_anim);
                bubble7Img.startAnimation(bubble7Anim);

            }
        }, 7500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App5Anim = AnimationUtils.loadAnimation(context, R.anim.bubble5_anim);
                app5Img.startAnimation(App5Anim);

            }
        }, 7000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble8Anim = AnimationUtils.loadAnimation(context, R.anim.bubble8_anim);
                bubble8Img.startAnimation(bubble8Anim);
                ChangeTempFillState(5);
            }
        }, 8500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                App6Anim = AnimationUtils.loadAnimation(context, R.anim.bubble8_anim);
                app6Img.startAnimation(App6Anim);

            }
        }, 8000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bubble9Anim = AnimationUtils.loadAnimation(context, R.anim.bubble9_anim);
                bubble9Img.startAnimation(bubble9Anim);

            }
        }, 9500);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rippleBackground.stopRippleAnimation();
            }
        }, 10500);

        // Runs 1 s after the ripple stops. The ad is checked again here because its load state may
        // have changed during the 11.5 s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Utils.FbInterstitialAd != null && Utils.FbInterstitialAd.isAdLoaded()) {
                    Intent i = new Intent(context, FacebookInterstitialActivity.class);
                    // The value 1 tells FacebookInterstitialActivity to open OptimizeActivity once
                    // the ad is dismissed or fails.
                    i.putExtra(Utils.SaveStateOfReturnActivityFacebook, 1);
                    startActivity(i);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    // Both branches finish, so Back does not return to the cooling screen.
                    finish();
                } else {
                    startActivity(new Intent(CoolingActivity.this, OptimizeActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                }
            }
        }, 11500);

    }

    @Override
    protected void onDestroy() {
        // Drops every pending step. Leaving early, for example with Back at 5 s, neither changes
        // the views of a destroyed activity nor starts the next screen at 11.5 s.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Step 1 maps to temp_high, and steps 2 to 5 map to temp_high2 to temp_high5. Any other value
     * matches no case and leaves the image unchanged.
     */
    public void ChangeTempFillState(int val) {
        switch (val) {
            case 1:

                CpuMainImg.setImageDrawable(getResources().getDrawable(R.drawable.temp_high));
                break;
            case 2:
                CpuMainImg.setImageDrawable(getResources().getDrawable(R.drawable.temp_high2));
                break;
            case 3:
                CpuMainImg.setImageDrawable(getResources().getDrawable(R.drawable.temp_high3));
                break;
            case 4:
                CpuMainImg.setImageDrawable(getResources().getDrawable(R.drawable.temp_high4));
                break;
            case 5:
                CpuMainImg.setImageDrawable(getResources().getDrawable(R.drawable.temp_high5));
                break;
        }

    }
}
