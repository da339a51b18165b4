/*
 * Runs the home screen: onCreate binds four feature tiles, a top clean button and a settings
 * button, and routes all their clicks through one onClick switch. On API 26+ it hides the tiles,
 * clears three shared lists in Utils and starts fillAppLists on a background thread. That thread
 * posts up to 31 entries from Utils.runningList to the UI thread, adding each to the three lists,
 * then posts a step that reveals the tiles; older versions show the tiles at once. Several paths
 * compare the clock with a timestamp in default SharedPreferences to tell whether a boost ran in
 * the last two minutes. Each navigation starts another activity and finishes this one, and back
 * opens an exit dialog with staggered star animations.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onResume on API 26+ only when the last phone boost is over two minutes old, and drawn
     * again on each such resume. Being public static, it outlives this activity instance.
     */
    public static int finalRandomXForTotallSizeApi26;
    private static ArrayList<ListInstalledAppModel> listInstalled;
    private static String[] requestedPermissions;
    /**
     * Bounds for finalRandomXForTotallSizeApi26. The value is nextInt(maxX) + minX, so the offset
     * runs 0 to 389 and the result runs 200 to 589; for example, an offset of 389 gives 589.
     */
    int maxX = 390;
    int minX = 200;
    Context context;
    SharedPreferences.Editor editor;
    /**
     * Default shared preferences, read for the permission flag and for the phone and Wi-Fi boost
     * timestamps.
     */
    SharedPreferences pref;
    private ImageView mainScrenRoundImg, RippleImage;
    private Animation rotation, pulse;
    private RelativeLayout BoostLay, BatteryLay, CoolerLay, AppManagerLay, MainCleanerLay, settingLay, junkTextLay, notnowBtn, ratelay,
            moreAppbtn, starLayMain, BoostLayInner, CoolerLayInner, BatteryLayInner, AppManagerLayInner;
    private TextView cleanTxt, tapToCleanTxt, tit, bodytxt, moreapps, minimize, exit;
    private ImageView EmptyStar1Img, FillStar1Img, EmptyStar2Img, FillStar2Img, EmptyStar3Img, FillStar3Img, EmptyStar4Img,
            FillStar4Img, EmptyStar5Img, FillStar5Img, handImg;
    private ProgressBar MainProgBar;
    private InterstitialAd FbInterstilAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        editor = pref.edit();
        mainScrenRoundImg = (ImageView) findViewById(R.id.BoostRoundImg);
        RippleImage = (ImageView) findViewById(R.id.rippleImg);

        BoostLay = (RelativeLayout) findViewById(R.id.boosterLay);
        BatteryLay = (RelativeLayout) findViewById(R.id.batteryLay);
        CoolerLay = (RelativeLayout) findViewById(R.id.coolerLay);
        AppManagerLay = (RelativeLayout) findViewById(R.id.appManagerLay);
        BoostLayInner = (RelativeLayout) findViewById(R.id.boosterLayInner);
        BatteryLayInner = (RelativeLayout) findViewById(R.id.batteryLayInner);
        CoolerLayInner = (RelativeLayout) findViewById(R.id.coolerLayInner);
        AppManagerLayInner = (RelativeLayout) findViewById(R.id.appManagerInner);
        MainCleanerLay = (RelativeLayout) findViewById(R.id.MainScreenTopCleanLay);
        settingLay = (RelativeLayout) findViewById(R.id.settingLay);
        junkTextLay = (RelativeLayout) findViewById(R.id.junkTextLay);

        // An interstitial is requested only when the shared Utils ad object exists and has not
        // loaded yet; otherwise FbInterstilAds stays null.
        if (Utils.FbInterstitialAd != null && !Utils.FbInterstitialAd.isAdLoaded()) {
            FbInterstilAds = Utils.forFbInterstitialShow(context);
        }


        cleanTxt = (TextView) findViewById(R.id.cleanTxt);
        tapToCleanTxt = (TextView) findViewById(R.id.tapToCleanTxt);
        MainProgBar = (ProgressBar) findViewById(R.id.mainProg);

        rotation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        pulse = AnimationUtils.loadAnimation(MainActivity.this, R.anim.heart_beat);


        RippleImage.startAnimation(rotation);


        BoostLay.setOnClickListener(this);
        BatteryLay.setOnClickListener(this);
        CoolerLay.setOnClickListener(this);
        AppManagerLay.setOnClickListener(this);
        MainCleanerLay.setOnClickListener(this);
        settingLay.setOnClickListener(this);


        // On API 26+ the three lists are cleared before the thread starts, so a second onCreate
        // does not append a second copy of every entry. The tiles stay hidden until fillAppLists
        // posts its final step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            beforeLoadInvisibleLayForApi21();
            Utils.mApps.clear();
            Utils.ListforDisplayIcons.clear();
            Utils.CoolerListmApps.clear();
            new Thread(fillAppLists).start();
        } else {
            // Below API 26 the tiles are shown at once and the shared lists are left as they are.
            afterLoadImageShowLayApi21();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.boosterLay:

                // The key defaults to true, so the permission dialog keeps appearing until false
                // is stored under it. Only after that does the tile open Monitor.
                if (pref.getBoolean(Utils.SaveValueOFPermission, true)) {
                    Utils.permissionDialog(context, 1);

                } else {
                    Intent intent = new Intent(MainActivity.this, Monitor.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                }


                break;

            case R.id.batteryLay:

                // Settings.System.canWrite exists from API 23, so older versions go straight on.
                // Newer versions need write-settings access before funForNext changes system
                // settings.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    funForNext();

                } else {
                    if (Settings.System.canWrite(getApplicationContext())) {
                        funForNext();

                    } else {
                        Utils.permissionDialog(context, 2);
                    }
                }

                break;

            case R.id.coolerLay:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    funFunCoolerNext();

                } else {
                    if (Settings.System.canWrite(getApplicationContext())) {

                        funFunCoolerNext();

                    } else {
                        Utils.permissionDialog(context, 2);
                    }
                }


                break;

            case R.id.appManagerLay:

                // The Wi-Fi boost timestamp is tested against a two-minute window, but both
                // branches check the permission flag and open AppManager in the same way, so the
                // timestamp does not change the result.
                long currentTime = System.currentTimeMillis();
                long CheckValue = pref.getLong(Utils.CheckStateOfAlreadyWifiBoost, 0);
                if (currentTime - TimeUnit.MINUTES.toMillis(2) >= CheckValue) {

                    if (pref.getBoolean(Utils.SaveValueOFPermission, true)) {
                        Utils.permissionDialog(context, 1);

                    } else {
                        Intent mainIntent = new Intent(MainActivity.this, AppManager.class);
                        MainActivity.this.startActivity(mainIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    }
                } else {

                    if (pref.getBoolean(Utils.SaveValueOFPermission, true)) {
                        Utils.permissionDialog(context, 1);

                    } else {
                        Intent mainIntent = new Intent(MainActivity.this, AppManager.class);
                        MainActivity.this.startActivity(mainIntent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    }

                }
                break;

            // The top clean button goes through FunForbooster, which chooses between a new boost
            // and the recent-result screen.
            case R.id.MainScreenTopCleanLay:
                FunForbooster();

                break;


            case R.id.settingLay:
                // The popup is anchored to the settings button and inflated from menu_main on
                // every click.
                PopupMenu popup = new PopupMenu(MainActivity.this, settingLay);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_main, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Only item R.id.one does anything: it opens SettingActivity and finishes
                        // this screen.
                        switch (item.getItemId()) {
                            case R.id.one:
                                Intent menuIntent = new Intent(context, SettingActivity.class);
                                startActivity(menuIntent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                finish();

                                break;

                        }
                        // Returns true for every item, so any click counts as handled, including
                        // items with no case.
                        return true;
                    }
                });
                popup.show();//showing popup menu
                break;
        }
    }

    /**
     * Shows the four inner tiles and the clean button. Runs on the UI thread as the last step of
     * fillAppLists on API 26+, or directly from onCreate on older versions.
     */
    public void afterLoadImageShowLayApi21() {
        BoostLayInner.setVisibility(View.VISIBLE);
        BatteryLayInner.setVisibility(View.VISIBLE);
        CoolerLayInner.setVisibility(View.VISIBLE);
        AppManagerLayInner.setVisibility(View.VISIBLE);
        MainCleanerLay.setVisibility(View.VISIBLE);
        MainProgBar.setVisibility(View.GONE);

    }

    /**
     * INVISIBLE keeps each view's layout space, so the tiles reappear in place without the screen
     * reflowing. The progress bar is GONE in both this state and the shown state.
     */
    public void beforeLoadInvisibleLayForApi21() {

        BoostLayInner.setVisibility(View.INVISIBLE);
        BatteryLayInner.setVisibility(View.INVISIBLE);
        CoolerLayInner.setVisibility(View.INVISIBLE);
        AppManagerLayInner.setVisibility(View.INVISIBLE);
        MainCleanerLay.setVisibility(View.INVISIBLE);
        MainProgBar.setVisibility(View.GONE);

    }


    /**
     * Runs on a plain Thread and touches views only through runOnUiThread. Items are posted one at
     * a time, then the reveal step is posted last.
     */
    Runnable fillAppLists = new Runnable() {


        @Override
        public void run() {
            // Because the test is i <= count, indices 0 through 30 are used, so at most 31 items
            // are posted. A runningList of 50 entries gives 31 posts, and the other 19 loop passes
            // do nothing.
            final int count = 30;
            for (int i = 0; i < Utils.runningList.size(); i++) {
                if (i <= count && i < Utils.runningList.size()) {
                    // The RunningItem is made on the background thread but filled on the UI
                    // thread. finalI exists because the anonymous Runnable can capture only an
                    // effectively final copy of i.
                    final RunningItem app = new RunningItem();
                    final int finalI = i;
                    // The posted Runnable reads Utils.runningList by index when it runs, not when
                    // it is posted, so the list must still hold index finalI at that point.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The icon is looked up by package name in Splash.icons. If no icon is
                            // stored under that name, the app's own R.drawable.icon is used.
                            Drawable icon1 = Splash.icons.get(Utils.runningList.get(finalI).getPak());
                            if (icon1 != null) {
                                app.setIcon(icon1);

                            } else {

                                Drawable icon = getResources().getDrawable(R.drawable.icon);
                                app.setIcon(icon);
                            }

                            app.setLabel(Utils.runningList.get(finalI).getLabel());
                            int size = (int) Utils.runningList.get(finalI).getSize();

                            app.setSize(size);

                            app.setPak(Utils.runningList.get(finalI).getPak());
                            // Every entry starts with its check flag set.
                            app.setChk(true);

                            // With an empty ignore list every entry is added. Otherwise an entry
                            // is skipped only when Utils.contain returns 1 for its package.
                            if (Utils.IgnorListforCheck.size() == 0) {
                                funForAdddDataInList(app);
                            } else {
                                if (Utils.contain(Utils.IgnorListforCheck, Utils.runningList.get(finalI).getPak()) != 1) {
                                    funForAdddDataInList(app);
                                }
                            }
                        }
                    });

                    try {
                        // The 10 ms pause spaces out the posts, so 31 items take at least about
                        // 310 ms in all. An interrupt is printed and the loop goes on.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
            // Posted after all item Runnables, and the main looper runs posts in order, so every
            // item is added before the tiles become visible.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    afterLoadImageShowLayApi21();


                }
            });
        }


    };

    /**
     * The same RunningItem object goes into all three lists, so a change made through one list
     * shows in the others. A caught exception is printed and swallowed, so an add that fails part
     * way leaves the earlier lists holding the item and the later ones without it.
     */
    public void funForAdddDataInList(RunningItem app) {
        try {
            Utils.mApps.add(app);
            Utils.ListforDisplayIcons.add(app);
            Utils.CoolerListmApps.add(app);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * If the last phone boost is over two minutes old, a boost starts, behind the write-settings
     * check on API 23+. Otherwise OptimizeActivity opens. With no stored timestamp the default is
     * 0, so currentTime - 120000 >= 0 holds and the boost path runs.
     */
    public void FunForbooster() {
        long currentTime = System.currentTimeMillis();
        long CheckValue = pref.getLong(Utils.CheckStateOfAlreadyPhoneBoost, 0);
        long twoMin = TimeUnit.MINUTES.toMillis(2);
        if (currentTime - twoMin >= CheckValue) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                funForBooster();
            } else {
                if (Settings.System.canWrite(getApplicationContext())) {

                    funForBooster();
                } else {
                    Utils.permissionDialog(context, 2);
                }
            }
        } else {
            junkTextLay.setVisibility(View.INVISIBLE);

            // The shared static is set to 5 before OptimizeActivity starts, marking this screen as
            // the entry point.
            Utils.CheckFromWichActivityComming = 5;
            Intent intent = new Intent(MainActivity.this, OptimizeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }


    }

    /**
     * Runs the two-minute test again on every return to the screen, so the label and ripple follow
     * the stored timestamp. The recent-boost branch stops and removes the ripple, and the other
     * branch does not restart it.
     */
    @Override
    protected void onResume() {
        super.onResume();


        long currentTime = System.currentTimeMillis();
        long CheckValue = pref.getLong(Utils.CheckStateOfAlreadyPhoneBoost, 0);
        long twoMin = TimeUnit.MINUTES.toMillis(2);
        if (currentTime - twoMin >= CheckValue) {

            tapToCleanTxt.setVisibility(View.VISIBLE);
            cleanTxt.setText(getString(R.string.clean));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A new random total is drawn on each such resume, in the range 200 to 589.
                finalRandomXForTotallSizeApi26 = new Random().nextInt(maxX) + minX;
            }

        } else {
            tapToCleanTxt.setVisibility(View.INVISIBLE);
            cleanTxt.setText(getString(R.string.Booster));
            junkTextLay.setVisibility(View.INVISIBLE);
            RippleImage.clearAnimation();
            RippleImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        exitDialog();


    }

    /**
     * Builds a new Dialog on every back press and rebinds the dialog view fields to the freshly
     * inflated layout. The star animation is scheduled before show(); its first step runs 100 ms
     * later.
     */
    public void exitDialog() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View subView = inflater.inflate(R.layout.exit_dialog, null);

        notnowBtn = (RelativeLayout) subView.findViewById(R.id.notnowlay);
        ratelay = (RelativeLayout) subView.findViewById(R.id.ratelay);
        moreAppbtn = (RelativeLayout) subView.findViewById(R.id.freeapplay);
        starLayMain = (RelativeLayout) subView.findViewById(R.id.StartLay);
        EmptyStar1Img = (ImageView) subView.findViewById(R.id.emptyStart1);
        EmptyStar2Img = (ImageView) subView.findViewById(R.id.emptyStart2);
        EmptyStar3Img = (ImageView) subView.findViewById(R.id.emptyStart3);
        EmptyStar4Img = (ImageView) subView.findViewById(R.id.emptyStart4);
        EmptyStar5Img = (ImageView) subView.findViewById(R.id.emptyStart5);
        FillStar1Img = (ImageView) subView.findViewById(R.id.fillStart1);
        FillStar2Img = (ImageView) subView.findViewById(R.id.fillStart2);
        FillStar3Img = (ImageView) subView.findViewById(R.id.fillStart3);
        FillStar4Img = (ImageView) subView.findViewById(R.id.fillStart4);
        FillStar5Img = (ImageView) subView.findViewById(R.id.fillStart5);
        handImg = (ImageView) subView.findViewById(R.id.rateDialogHand);
        tit = (TextView) subView.findViewById(R.id.textView3);
        bodytxt = (TextView) subView.findViewById(R.id.textView4);
        moreapps = (TextView) subView.findViewById(R.id.textView5);
        minimize = (TextView) subView.findViewById(R.id.textView7);
        exit = (TextView) subView.findViewById(R.id.textView6);
        tit.setTypeface(AppAnaylatics.RobotoBold);
        bodytxt.setTypeface(AppAnaylatics.RobotoRegular);
        moreapps.setTypeface(AppAnaylatics.RobotoBold);
        minimize.setTypeface(AppAnaylatics.RobotoBold);
        exit.setTypeface(AppAnaylatics.RobotoBold);

        FunForStarAnimation();

        // The star row and the rate row both open the rate link from resources and cancel the
        // dialog.
        starLayMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateUsLink)));
                startActivity(intent);
                dialog.cancel();
            }
        });
        ratelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateUsLink)));
                startActivity(intent);
                dialog.cancel();
            }
        });


        // "Not now" finishes the activity and then cancels the dialog, so leaving this way closes
        // the home screen.
        notnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.cancel();
            }
        });

        // The more-apps link opens without cancelling, so the dialog stays up when the user comes
        // back.
        moreAppbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreAppsLink)));
                startActivity(intent);

            }
        });

        dialog.setContentView(subView);
        dialog.show();
    }


    /**
     * Made during construction on the main thread, so its delayed Runnables run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * The delays are: empty stars at 100, 275, 450, 675 and 800 ms; filled stars at 200, 550, 900,
     * 1250 and 1600 ms; the hand pulse at 1800 ms. Each empty star appears before its filled star.
     * A new Animation is loaded for each step.
     */
    public void FunForStarAnimation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                EmptyStar1Img.startAnimation(a);
                EmptyStar1Img.setVisibility(View.VISIBLE);

            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                FillStar1Img.startAnimation(a);
                FillStar1Img.setVisibility(View.VISIBLE);

            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
                EmptyStar2Img.startAnimation(a);
                EmptyStar2Img.setVisibility(View.VISIBLE);

            }
        }, 275);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                FillStar2Img.startAnimation(a);
                FillStar2Img.setVisibility(View.VISIBLE);
            }
        }, 550);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                EmptyStar3Img.startAnimation(a);
                EmptyStar3Img.setVisibility(View.VISIBLE);
            }
        }, 450);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                FillStar3Img.startAnimation(a);
                FillStar3Img.setVisibility(View.VISIBLE);
            }
        }, 900);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                EmptyStar4Img.startAnimation(a);
                EmptyStar4Img.setVisibility(View.VISIBLE);
            }
        }, 675);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                FillStar4Img.startAnimation(a);
                FillStar4Img.setVisibility(View.VISIBLE);
            }
        }, 1250);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                EmptyStar5Img.startAnimation(a);
                EmptyStar5Img.setVisibility(View.VISIBLE);
            }
        }, 800);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);

                FillStar5Img.startAnimation(a);
                FillStar5Img.setVisibility(View.VISIBLE);
            }
        }, 1600);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Animation a = AnimationUtils.loadAnimation(context, R.anim.pulse);
                handImg.startAnimation(a);
                handImg.setVisibility(View.VISIBLE);

            }
        }, 1800);
    }

    /**
     * Callers check write-settings access first on API 23+. This method calls three Utils settings
     * helpers, the timeout one with 15000, then opens BatteryScanning with a slide transition and
     * finishes.
     */
    public void funForNext() {

        Utils.setAutoBrightness(context);
        Utils.timeOut(15000, context);
        Utils.bluetoothOff();

        Intent intent = new Intent(context, BatteryScanning.class);
        startActivity(intent);

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();


    }

    /**
     * Only the brightness helper runs before CoolerScanning opens.
     */
    public void funFunCoolerNext() {

        Utils.setAutoBrightness(context);
        Intent intent = new Intent(context, CoolerScanning.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();

    }

    /**
     * Calls the same three helpers as funForNext, but opens BoostActivity with a fade instead of a
     * slide.
     */
    public void funForBooster() {
        Utils.setAutoBrightness(context);
        Utils.timeOut(15000, context);
        Utils.bluetoothOff();

        Intent intent = new Intent(context, BoostActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

}
