/*
 * Displays the shared Utils.FbInterstitialAd behind a progress layout, then moves on to
 * OptimizeActivity when the launching intent carried 1. onCreate reads that value into val. If the
 * ad reports loaded, onCreate loads it again with a listener; if not, a val of 1 leads straight
 * on. The listener hides the progress layout, shows the ad 2 s after the load, and on dismissal or
 * error starts OptimizeActivity only when val is 1. onDestroy cancels a pending show and destroys
 * the shared ad.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialActivity extends Activity {
    Context context;
    private RelativeLayout mainProgressLay;
    private ProgressBar progressBar;
    private int val;
    /**
     * Holds the delayed show() so that onDestroy can cancel it if the activity goes away within
     * those 2 s.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_interstitial);

        context = this;

        mainProgressLay = (RelativeLayout) findViewById(R.id.mainProgressLay);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 when the key is absent, and a missing bundle leaves val at its
            // default of 0. Only 1, which CoolingActivity sends, leads on to another screen.
            val = bundle.getInt(Utils.SaveStateOfReturnActivityFacebook);
        }

        try {
            ////////////////////////////////  Facebook InterstitialAd Call Back //////////////////////////////
            if (Utils.FbInterstitialAd != null && Utils.FbInterstitialAd.isAdLoaded()) {

                // The listener is attached through loadAd below, and show() waits for that load in
                // onAdLoaded, so the display and dismiss callbacks reach this activity.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.e("", "Interstitial ad displayed.");
                        mainProgressLay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e("", "Interstitial ad dismissed.");
                        // For any other val the activity stays open after the ad closes.
                        if (val == 1) {
                            startActivity(new Intent(FacebookInterstitialActivity.this, OptimizeActivity.class));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A failed load leaves nothing to show, so it goes on as a dismissed ad would.
                        onInterstitialDismissed(ad);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        mainProgressLay.setVisibility(View.GONE);
                        // show() is called 2 s after the load.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Utils.FbInterstitialAd.show();
                                // Set right after show() is called, marking in shared state that
                                // an interstitial was shown.
                                Utils.checkAdsIsShownState = 1;
                            }
                        }, 2000);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

                Utils.FbInterstitialAd.loadAd(
                        Utils.FbInterstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else if (val == 1) {
                // No ad to show: a caller that passed 1 goes on at once.
                startActivity(new Intent(FacebookInterstitialActivity.this, OptimizeActivity.class));
                finish();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (Utils.FbInterstitialAd != null) {
            // The shared ad object is destroyed together with this activity.
            Utils.FbInterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
