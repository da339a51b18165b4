/*
 * Shows the activity_interstitial_ads layout and keeps itself as context; it reads no intent data
 * and starts nothing.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class InterstitialAdsActivity extends Activity {


    Context context;
    private int val;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);

        context = this;



    }
}
