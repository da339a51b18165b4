/*
 * Drives the home tiles through their full chains of screens with Robolectric. It checks the
 * system settings a boost writes and the message OptimizeActivity ends with. It checks how long
 * each timed screen waits before starting the next, and the shortcut each tile takes when its job
 * ran within two minutes. Timings go through assertStartsAfter, which allows 100 ms either way
 * around the opening time. The last test checks that screens closed early start nothing
 * afterwards.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFlowsTest extends AppTest {

    @Test
    public void cleanButtonAsksForWriteAccessThenBoostsAndWithinTwoMinutesSaysSoAtOnce() throws Exception {
        MainActivity main = launch();
        // With write-settings access refused, the clean tap only shows a dialog and starts
        // nothing.
        writeSettings(main, AppOpsManager.MODE_ERRORED);
        main.findViewById(R.id.MainScreenTopCleanLay).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());

        writeSettings(main, AppOpsManager.MODE_ALLOWED);
        // Bluetooth is switched on first, so the check below shows that the boost turned it off.
        BluetoothAdapter.getDefaultAdapter().enable();
        main.findViewById(R.id.MainScreenTopCleanLay).performClick();
        ContentResolver settings = main.getContentResolver();
        // The boost's writes happen on the tap itself, before any other screen opens.
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(15000, Settings.System.getInt(settings, Settings.System.SCREEN_OFF_TIMEOUT));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());

        // The screen the tap starts leads to the interstitial screen, which in turn leads to
        // OptimizeActivity with the phone-boosted message.
        Activity ad = next(follow(main));
        assertEquals(FacebookInterstitialActivity.class, ad.getClass());
        Activity optimize = next(ad);
        assertEquals(main.getString(R.string.phone_boosted), message(optimize));

        MainActivity home = backHome(optimize);
        // The home screen now shows the Booster label, and a tap within two minutes opens
        // OptimizeActivity at once with code 5.
        assertEquals(main.getString(R.string.Booster), ((TextView) home.findViewById(R.id.cleanTxt)).getText().toString());
        home.findViewById(R.id.MainScreenTopCleanLay).performClick();
        assertEquals(OptimizeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, Utils.CheckFromWichActivityComming);
    }

    @Test
    public void batteryTileScansEightAppsFillsTheBatteryAndWithinTwoMinutesSkipsAfterFiveSeconds() throws Exception {
        for (int i = 1; i <= 8; i++) {
            // Eight apps, with sizes of 1000 to 8000 bytes and install times of 1 to 8.
            install("com.example.app" + i, 1000 * i, i, false);
        }
        MainActivity main = launch();
        main.findViewById(R.id.batteryLay).performClick();
        Activity scanning = follow(main);
        Activity boost = next(scanning);
        // The eighth icon slot shows the very same drawable as the eighth entry of Utils.mApps.
        assertSame(Utils.mApps.get(7).getIcon(), scanning.findViewById(R.id.AppsImage8).getBackground());

        // Two more screens lead to OptimizeActivity, and by then the boost screen's battery image
        // has reached battery10.
        Activity optimize = next(next(boost));
        ImageView battery = (ImageView) boost.findViewById(R.id.batteryAnimImg);
        assertEquals(R.drawable.battery10, shadowOf(battery.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.battery_optimized), message(optimize));

        MainActivity home = backHome(optimize);
        home.findViewById(R.id.batteryLay).performClick();
        // A second battery run within two minutes still opens a screen, which goes on to
        // OptimizeActivity after 5000 ms.
        assertStartsAfter(follow(home), 5000, OptimizeActivity.class);
    }

    @Test
    public void coolerTileScansCoolsAndWithinTwoMinutesSkipsAfterElevenSeconds() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.coolerLay).performClick();
        Activity scanning = follow(main);
        // Scanning takes 6000 ms and cooling 11500 ms; a second cooler run within two minutes goes
        // to OptimizeActivity after 11000 ms.
        assertStartsAfter(scanning, 6000, CoolingActivity.class);
        Activity cooling = follow(scanning);
        assertStartsAfter(cooling, 11500, FacebookInterstitialActivity.class);
        Activity optimize = next(follow(cooling));
        assertEquals(main.getString(R.string.cpu_cooled), message(optimize));

        MainActivity home = backHome(optimize);
        home.findViewById(R.id.coolerLay).performClick();
        assertStartsAfter(follow(home), 11000, OptimizeActivity.class);
    }

    @Test
    public void boostWithARamFigureOfZeroStillMovesOn() throws Exception {
        // A RAM figure of 0 must not stop BoostActivity from starting the next screen.
        MainActivity.finalRandomXForTotallSizeApi26 = 0;
        Activity boost = open(new Intent(RuntimeEnvironment.getApplication(), BoostActivity.class));
        assertEquals(OptimizeActivity.class, next(boost).getClass());
    }

    @Test
    public void batteryScanWithFewerThanEightAppsMovesOnAfterNineSeconds() throws Exception {
        // With one app instead of eight, the scan still starts BatteryBoostActivity, after 9000
        // ms.
        install("com.example.app1", 1000, 1, false);
        MainActivity main = launch();
        main.findViewById(R.id.batteryLay).performClick();
        assertStartsAfter(follow(main), 9000, BatteryBoostActivity.class);
    }

    @Test
    public void screenClosedBeforeItsTimedStepsEndStartsNothingLater() throws Exception {
        // Set here because AppTest's reset leaves this static alone, and another test may have
        // left it at 0.
        MainActivity.finalRandomXForTotallSizeApi26 = 200;
        List<Activity> left = new ArrayList<>();
        for (Class<? extends Activity> screen : Arrays.asList(BatteryScanning.class, CoolerScanning.class, CoolingActivity.class, BoostActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Each screen is backed out of and fully destroyed before any of its timed steps has
            // run.
            controller.get().onBackPressed();
            left.add(controller.pause().stop().destroy().get());
        }
        // Long enough for BoostActivity's countdown from 200 (8 ms a step) to have ended, had it gone on.
        Thread.sleep(2000);
        // Twenty seconds of looper time covers the longest step measured above, 11500 ms; no
        // closed screen may have started anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        for (Activity screen : left) {
            assertNull(shadowOf(screen).peekNextStartedActivity());
        }
    }
}
