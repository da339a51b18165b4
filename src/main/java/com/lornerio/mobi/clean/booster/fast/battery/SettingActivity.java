/*
 * Settings screen with rows for about, rate, more apps and feedback, plus banner and native ad
 * slots; every row tap goes through the single onClick switch. onCreate inflates the layout and
 * then calls OnCreateMethod, which must run after setContentView because it looks up views by id,
 * sets fonts and registers this activity as the click listener on the five rows. Leaving by the
 * back row or the system back key goes through back(), which opens MainActivity with a slide
 * animation and finishes this screen. Ads are requested only when Utils reports a network
 * connection; otherwise their containers are hidden.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

public class SettingActivity extends Activity implements View.OnClickListener {
    private RelativeLayout backLay;
    /**
     * Set to this activity in onCreate and passed to the dialog, intents, toasts and ad helpers.
     */
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private RelativeLayout aboutLay,rateLay,moreappsLay,feedbacklay;
    private TextView title,aboutText,rateText,moreAppTxt,feedbackTxt;
    public NotificationManager myNotificationManager;
    /**
     * Filled from Build only when the feedback row is tapped, then added to the mail subject.
     */
    private String release,model;
    private  RelativeLayout bannerAdLay, dummyBannerContainer;
    private LinearLayout adContainer;
    private NativeAdLayout nativeAdContainer;
    private RelativeLayout nativeContainerLay, nativeDummyContainer;

    int onStartCount = 0;
    public static int a=1;
//    ========== ads =========////////////////////
    private InterstitialAd FbInterstilAds;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before OnCreateMethod runs, so every helper call there gets a non-null context.
        this.context = this;
        setContentView(R.layout.activity_setting);
        OnCreateMethod();
    }

    @Override
    public void onClick(View v) {

        // Each case matches a view id registered in OnCreateMethod; any other id falls to default
        // and does nothing.
        switch (v.getId()){
            case R.id.backlay:
                back();
                break;
            case R.id.aboutuslay:
                dialog();
                break;
            case R.id.moreappsLay:
                // Both store links come from string resources, so changing a target needs no code
                // change.
                Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreAppsLink)));
                startActivity(i3);
                break;
            case R.id.RateUslay:
                Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateUsLink)));
                startActivity(i2);
                break;

            case R.id.feedbackLay:
                // If no app can handle the mail intent, startActivity throws, and the catch below
                // shows a long toast instead of letting the app crash.
                Intent intent =null;
                try {

                    release = Build.VERSION.RELEASE;
                    model = Build.MODEL;
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
                    // Subject becomes the title string plus "[model-release]", so model "X" on
                    // release "13" gives "Title[X-13]".
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedbackTitle)+"["+model+"-"+release+"]" );
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(intent);

                } catch (Exception e) {

                    Toast.makeText(context, "Please Install app for email", Toast.LENGTH_LONG).show();


                }
              break;
            default:
                break;
        }
    }

    public void back() {
        Intent intent = new Intent(context,MainActivity.class);
        startActivity(intent);
        // Must follow startActivity for the push-left animations to replace the default
        // transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, then back() launches MainActivity and calls finish
        // again.
        super.onBackPressed();
        back();
    }

    public void dialog() {
        // Declared final so the anonymous OK listener can capture it and cancel this same dialog.
        final Dialog dialog = new Dialog(context);
        // Must be called before setContentView, because Android rejects window feature requests
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout params on the root are dropped and the dialog
        // window sizes the view.
        View alaertView = inflater.inflate(R.layout.alert_aboutus, null);
        TextView textView1 = alaertView.findViewById(R.id.textView2);
        TextView textView2 = alaertView.findViewById(R.id.textView4);
        TextView ok = alaertView.findViewById(R.id.okText);
        textView1.setTypeface(AppAnaylatics.RobotoRegular);
        textView2.setTypeface(AppAnaylatics.RobotoBold);
        ok.setTypeface(AppAnaylatics.RobotoRegular);
        RelativeLayout ok_btn = alaertView.findViewById(R.id.dialogButton);

        // if button is clicked, close the custom dialog
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.setContentView(alaertView);
        dialog.show();

    }

    public void OnCreateMethod() {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
        myNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        backLay = findViewById(R.id.backlay);
        rateLay = findViewById(R.id.RateUslay);
        aboutLay = findViewById(R.id.aboutuslay);
        moreappsLay = findViewById(R.id.moreappsLay);
        feedbacklay = findViewById(R.id.feedbackLay);
        title = findViewById(R.id.textView8);
        aboutText = findViewById(R.id.aboutText);
        rateText = findViewById(R.id.rateText);
        moreAppTxt = findViewById(R.id.moreAppTxt);
        feedbackTxt =findViewById(R.id.feedbackTxt);
        // request a Facebook interstitial if the shared one has not loaded yet
        if (Utils.FbInterstitialAd != null && !Utils.FbInterstitialAd.isAdLoaded()) {
            // Only this branch stores an ad in FbInterstilAds; if the shared ad is null or already
            // loaded, the field stays null.
            FbInterstilAds = Utils.forFbInterstitialShow(context);
        }

//            -----------------Load Facebook Banner Ad----------------------------
        bannerAdLay = findViewById(R.id.bannerAdLay);
        dummyBannerContainer = findViewById(R.id.dummy_banner_container);
        adContainer = findViewById(R.id.banner_container);
        // The network is checked separately for the banner and the native slot, so each slot is
        // shown or hidden by its own check.
        if (Utils.isNetworkConnected(context)) {
            bannerAdLay.setVisibility(View.VISIBLE);
            Utils.showFbBannerAd(context, adContainer, dummyBannerContainer);
        } else {
            bannerAdLay.setVisibility(View.GONE);
        }


//            -----------------Load Facebook Native Ad----------------------------
        nativeContainerLay = findViewById(R.id.nativeContainerLay);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeDummyContainer = findViewById(R.id.native_dummy_container);
        if (Utils.isNetworkConnected(context)) {
            nativeContainerLay.setVisibility(View.VISIBLE);
            Utils.loadNativeAd(context, nativeAdContainer, nativeDummyContainer, nativeContainerLay);
        } else {
            nativeContainerLay.setVisibility(View.GONE);
        }


        title.setTypeface(AppAnaylatics.RobotoRegular);
        aboutText.setTypeface(AppAnaylatics.RobotoRegular);
        rateText.setTypeface(AppAnaylatics.RobotoRegular);
        moreAppTxt.setTypeface(AppAnaylatics.RobotoRegular);
        feedbackTxt.setTypeface(AppAnaylatics.RobotoRegular);
        // Listeners are attached last, once every row view has been found and styled.
        backLay.setOnClickListener(this);
        rateLay.setOnClickListener(this);
        aboutLay.setOnClickListener(this);
        moreappsLay.setOnClickListener(this);
        feedbacklay.setOnClickListener(this);
    }

}
