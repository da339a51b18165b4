/*
 * Shows a cooling-scan animation for six seconds, then chooses the next screen from the time
 * stored under Utils.CheckStateOfAlreadyCooled. If at least two minutes have passed since that
 * time, or nothing is stored, it opens CoolingActivity. Otherwise it waits five more seconds and
 * opens OptimizeActivity. All delayed steps run on one main-thread handler that onDestroy clears.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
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
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class CoolerScanning extends Activity {
    private ImageView mScanner;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private RelativeLayout innerAnimLay, bannerAdLay, dummyBannerContainer;
    private Animation heartBeatAnim;
    private TextView textScanning;
    private LinearLayout adContainer;
    private InterstitialAd FbInterstilAds;

    private CoolerScanning context;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler_scanning);

        context = CoolerScanning.this;

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();

        mScanner = (ImageView) findViewById(R.id.scanImg);
        innerAnimLay = (RelativeLayout) findViewById(R.id.animLay);
        textScanning = (TextView) findViewById(R.id.ScanningTxt);

        if (Utils.FbInterstitialAd != null&& !Utils.FbInterstitialAd.isAdLoaded()) {
            FbInterstilAds = Utils.forFbInterstitialShow(context);
        }

        bannerAdLay = (RelativeLayout) findViewById(R.id.bannerAdLay);

        dummyBannerContainer = (RelativeLayout) findViewById(R.id.dummy_banner_container);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);

        if (Utils.isNetworkConnected(context)) {
            bannerAdLay.setVisibility(View.VISIBLE);
            Utils.showFbBannerAd(context, adContainer, dummyBannerContainer);
        } else
            bannerAdLay.setVisibility(View.GONE);


        // Marks this screen as 7 in the shared static state in Utils; BoostActivity uses 4.
        Utils.CheckFromWichActivityComming=7;

        // Tablets, flagged by the R.bool.isTablet resource, get the slower entry animation. The
        // scanner and its layout share one Animation, so they move together.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (tabletSize)
        {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottomtofix_position_slow2);
            mScanner.startAnimation(animation);
            innerAnimLay.startAnimation(animation);
        }
        else
        {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottomtofix_position);
            mScanner.startAnimation(animation);
            innerAnimLay.startAnimation(animation);
        }

        heartBeatAnim = AnimationUtils.loadAnimation(context, R.anim.heart_beat);
        textScanning.startAnimation(heartBeatAnim);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                long currenttime = System.currentTimeMillis();
                // A missing value reads as 0, so a first scan always passes the check below.
                long timeOldToCalculate = pref.getLong(Utils.CheckStateOfAlreadyCooled, 0);
                // Worked case: if the value was stored 90,000 ms ago, mills is now minus 120,000,
                // which is earlier than it. The recent-cooling path then runs, and
                // OptimizeActivity opens about 11 s after onCreate.
                long mills =  currenttime - TimeUnit.MINUTES.toMillis(2);

                if (mills >= timeOldToCalculate) {
                    startActivity(new Intent(CoolerScanning.this, CoolingActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(CoolerScanning.this, OptimizeActivity.class));
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            finish();
                        }
                    }, 5000);
                }
            }
        }, 6000);



    }

    @Override
    protected void onDestroy() {
        // Removes both the 6 s decision step and the nested 5 s step, so neither starts an
        // activity after this screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
