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

/**
 * Holding screen that shows the shared Utils.FbInterstitialAd after a 2 s delay. When started with
 * extra value 1, it continues to OptimizeActivity after the ad is dismissed.
 */
public class FacebookInterstitialActivity extends Activity {
    Context context;
    private RelativeLayout mainProgressLay;
    private ProgressBar progressBar;
    private int val;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_interstitial);

        context = this;

        mainProgressLay = (RelativeLayout) findViewById(R.id.mainProgressLay);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        // Without extras val stays 0, so dismissing the ad leaves the user on this screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            val = bundle.getInt(Utils.SaveStateOfReturnActivityFacebook);
        }

        try {
            ////////////////////////////////  Facebook InterstitialAd Call Back //////////////////////////////
            if (Utils.FbInterstitialAd != null && Utils.FbInterstitialAd.isAdLoaded()) {

                // The 2 s delay keeps the progress overlay visible before show() is called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.FbInterstitialAd.show();
                        Utils.checkAdsIsShownState = 1;
                    }
                }, 2000);

                // The listener is attached through loadAd below, before the delayed show() runs,
                // so the display and dismiss callbacks reach this activity.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Log.e("", "Interstitial ad displayed.");
                        mainProgressLay.setVisibility(View.GONE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e("", "Interstitial ad dismissed.");
                        // Only a caller that passed 1 is forwarded. This screen finishes so Back
                        // skips it.
                        if (val == 1) {
                            startActivity(new Intent(FacebookInterstitialActivity.this, OptimizeActivity.class));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        mainProgressLay.setVisibility(View.GONE);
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
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Destroys the shared ad object, but the static reference stays set.
        if (Utils.FbInterstitialAd != null) {
            Utils.FbInterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
