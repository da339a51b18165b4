/*
 * Holds process-wide static state that screens share through fields rather than intents: the app
 * lists, the code OptimizeActivity reads, the shared interstitial and the ad-shown flag. Its
 * helpers format sizes, convert units and check the network. Others write system settings, turn
 * Bluetooth off and ask for permissions. The rest load the three ad kinds into layouts the caller
 * passes in. Nothing here is synchronized.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * State and helpers that every screen shares: the interstitial ad, the app lists, the preference
 * keys, the device settings and the ads.
 */
public class Utils {
    /**
     * Replaced on every forFbInterstitialShow call; Splash creates it only while it is null.
     */
    public static InterstitialAd FbInterstitialAd;
    /**
     * Read by OptimizeActivity: 2 battery boost, 3 cooling, 4 phone boost, 5 boost still cooling
     * down, 6 battery scan skipped, 7 cooler scan skipped.
     */
    public static int CheckFromWichActivityComming;
    /**
     * AdsTest expects this to be 1 two seconds after the interstitial screen opens with a loaded
     * ad.
     */
    public static int checkAdsIsShownState;
    /**
     * Filled by Splash with every non-system app except this one; AppManager sorts its own copy.
     */
    public static ArrayList<RunningItem> runningList = new ArrayList<>();
    /**
     * AppListsTest expects the booster list's rows to follow this list's order.
     */
    public static ArrayList<RunningItem> mApps = new ArrayList<>();
    public static ArrayList<RunningItem> ListforDisplayIcons = new ArrayList<>();
    public static ArrayList<RunningItem> CoolerListmApps = new ArrayList<>();
    public static ArrayList<String> IgnorListforCheck = new ArrayList<>();

    public static final String SaveValueOFPermission = "SaveValueOFPermission";
    public static final String CheckStateOfAlreadyPhoneBoost = "CheckStateOfAlreadyPhoneBoost";
    public static final String CheckStateOfAlreadyBatteryBoost = "CheckStateOfAlreadyBatteryBoost";
    public static final String CheckStateOfAlreadyCooled = "CheckStateOfAlreadyCooled";
    public static final String CheckStateOfAlreadyWifiBoost = "CheckStateOfAlreadyWifiBoost";
    public static final String saveTimeOfBoostPreviously = "saveTimeOfBoostPreviously";
    /**
     * Also used as an intent extra key: with it set to 1, AdsTest expects the interstitial screen
     * to go on to OptimizeActivity.
     */
    public static final String SaveStateOfReturnActivityFacebook = "SaveStateOfReturnActivityFacebook";

    /**
     * 1 when the list holds the package, else 0.
     */
    public static int contain(ArrayList<String> list, String pak) {
        // List.contains compares with equals, so a null pak matches only a null entry.
        return list.contains(pak) ? 1 : 0;
    }

    /**
     * "<number> <unit>", e.g. 1536 gives "1.5 KB".
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 while at least 1024 remains, capped at GB: 1536 stops at 1.5 KB, 1023
        // stays 1023 B, and 5 TB ends as 5120 GB.
        while (value >= 1024 && unit < units.length - 1) {
            value = value / 1024;
            unit++;
        }
        // The pattern keeps every integer digit and at most two decimals, dropping trailing zeros,
        // so 2048 gives "2 KB"; rounding is half-even.
        return new DecimalFormat("##.##").format(value) + " " + units[unit];
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by the screen density: for example, 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Gives false when there is no active network, instead of dereferencing null; AdsTest
        // makes it false by clearing the active network.
        return info != null && info.isConnected();
    }

    public static void setAutoBrightness(Context context) {
        // Writing system settings needs write-settings access, which permissionDialog type 2 asks
        // for; without it the platform throws a SecurityException.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void timeOut(int millis, Context context) {
        // The value is in milliseconds: HomeFlowsTest's boost expects 15000, that is 15 seconds.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millis);
    }

    public static void bluetoothOff() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth have no default adapter; disable only starts turning it off,
        // and its result is ignored.
        if (adapter != null) {
            adapter.disable();
        }
    }

    /**
     * Type 1 asks for usage access and stores SaveValueOFPermission as false; type 2 asks for
     * write-settings access for this package.
     */
    public static void permissionDialog(final Context context, final int type) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_title)
                .setMessage(type == 1 ? R.string.usage_access_message : R.string.write_settings_message)
                .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1) {
                            // commit writes synchronously, so the false is stored before the
                            // settings screen opens.
                            PreferenceManager.getDefaultSharedPreferences(context).edit()
                                    .putBoolean(SaveValueOFPermission, false).commit();
                            context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                        } else {
                            context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                    Uri.parse("package:" + context.getPackageName())));
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static InterstitialAd forFbInterstitialShow(Context context) {
        // loadAd only starts loading, and the ad becomes ready later; each call drops the previous
        // ad object.
        FbInterstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial_id));
        FbInterstitialAd.loadAd();
        return FbInterstitialAd;
    }

    public static void showFbBannerAd(Context context, LinearLayout adContainer, final RelativeLayout dummyBannerContainer) {
        AdView adView = new AdView(context, context.getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        // The view is added at once; the placeholder stays until a load succeeds, and an error
        // leaves both as they are.
        adContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                dummyBannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public static void loadNativeAd(final Context context, final NativeAdLayout nativeAdContainer,
                                    final RelativeLayout nativeDummyContainer, final RelativeLayout nativeContainerLay) {
        // Final so the listener can render this same object once it has loaded.
        final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.fb_native_id));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load hides the whole native area, placeholder included.
                nativeContainerLay.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The rendered view is added only when the load succeeds, and only then does the
                // placeholder go.
                nativeAdContainer.addView(NativeAdView.render(context, nativeAd));
                nativeDummyContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
