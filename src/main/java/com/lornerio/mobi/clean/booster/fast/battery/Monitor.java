/*
 * Lists the shared Utils.mApps entries in a ListView through MonitorAdaptor, the list that
 * MainActivity's fillAppLists fills on API 26+. A banner ad is shown only while a network is
 * connected. Both the back button and the on-screen back area return to MainActivity and finish
 * this screen.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Monitor extends AppCompatActivity {
    /**
     * Public static and replaced by each onCreate, so it refers to the adapter of the latest
     * instance.
     */
    public static MonitorAdaptor madaptor;
    public static ArrayList<RunningItem> mList = new ArrayList<>();
    public static ArrayList<RunningItem> sortedList = new ArrayList<>();
    public ArrayList<RunningItem> checklist = new ArrayList<RunningItem>();
    private ActivityManager.RunningServiceInfo pInfo2;
    Context context;

    ActivityManager localActivityManager;

    PackageManager mPackManager;
    ActivityManager manager;
    List<ActivityManager.RunningAppProcessInfo> runningProcesses;
    private RelativeLayout backLay, bannerBorder, bannerAdLay, dummyBannerContainer;
    private ListView monitorList;
    private LinearLayout adContainer;
    private InterstitialAd FbInterstilAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_monitor);
        context = this;

        monitorList = (ListView) findViewById(R.id.backrunninglist);

        backLay = (RelativeLayout) findViewById(R.id.monitorBackLay);

        backLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackLayFun();
            }
        });
        bannerAdLay = (RelativeLayout) findViewById(R.id.bannerAdLay);
        dummyBannerContainer = (RelativeLayout) findViewById(R.id.dummy_banner_container);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Without a connection the whole banner area is GONE, so it takes no space.
        if (Utils.isNetworkConnected(context)) {
            bannerAdLay.setVisibility(View.VISIBLE);
            Utils.showFbBannerAd(context, adContainer, dummyBannerContainer);
        } else {
            bannerAdLay.setVisibility(View.GONE);
        }
        // An interstitial is requested only when the shared ad object exists and has not loaded
        // yet.
        if (Utils.FbInterstitialAd != null && !Utils.FbInterstitialAd.isAdLoaded()) {
            FbInterstilAds = Utils.forFbInterstitialShow(context);
        }
        // The adapter is given the shared Utils.mApps list directly, so it shows whatever entries
        // that list holds at this moment.
        madaptor = new MonitorAdaptor(context, Utils.mApps);

        monitorList.setAdapter(madaptor);
        monitorList.setVisibility(View.VISIBLE);


    }


    @Override
    public void onBackPressed() {
        BackLayFun();
    }

    /**
     * Both back paths start a fresh MainActivity with a fade and then finish this one.
     */
    public void BackLayFun() {
        Intent menuIntent = new Intent(this, MainActivity.class);
        startActivity(menuIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }


}
