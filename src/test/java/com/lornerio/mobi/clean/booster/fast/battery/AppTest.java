package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app the way the system does and follows the screens that it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetSharedState() {
        Utils.runningList.clear();
        Utils.mApps.clear();
        Utils.ListforDisplayIcons.clear();
        Utils.CoolerListmApps.clear();
        Utils.FbInterstitialAd = null;
        Utils.CheckFromWichActivityComming = 0;
        Splash.icons.clear();
    }

    /** Installs an app whose package file holds the given number of bytes. */
    static void install(String pak, int bytes, long installTime, boolean system) throws Exception {
        File apk = File.createTempFile(pak, ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), new byte[bytes]);
        PackageInfo info = new PackageInfo();
        info.packageName = pak;
        info.firstInstallTime = installTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pak;
        info.applicationInfo.nonLocalizedLabel = pak.substring(pak.lastIndexOf('.') + 1);
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Starts the manifest's launcher and follows it to the home screen, once its tiles show. */
    static MainActivity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return awaitTiles((MainActivity) follow(open(intent)));
    }

    /** Waits until the home screen's background thread has filled the lists and shown the tiles. */
    static MainActivity awaitTiles(MainActivity main) throws Exception {
        for (int i = 0; i < 500 && main.findViewById(R.id.MainScreenTopCleanLay).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** When the screen that was opened last was created; its timed steps count from here. */
    private static long opened;

    /** Creates and starts the screen that the intent names. */
    static Activity open(Intent intent) throws Exception {
        opened = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Creates and starts the screen that the given one started last. */
    static Activity follow(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Runs the screen's timed and background steps until it starts another screen, and follows it. */
    static Activity next(Activity from) throws Exception {
        for (int i = 0; i < 2000 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return follow(from);
    }

    /**
     * The screen that was opened last starts the given one the given time after it opened, give or
     * take the frames that opening it took.
     */
    static void assertStartsAfter(Activity screen, long millis, Class<? extends Activity> next) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + millis - 100 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(next.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
    }

    /** Back from the screen starts a new MainActivity, returned once its tiles show. */
    static MainActivity backHome(Activity screen) throws Exception {
        screen.onBackPressed();
        return awaitTiles((MainActivity) follow(screen));
    }

    static String message(Activity optimize) {
        return ((TextView) optimize.findViewById(R.id.optimizeTxt)).getText().toString();
    }

    static void writeSettings(Context context, int mode) {
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), mode);
    }
}
