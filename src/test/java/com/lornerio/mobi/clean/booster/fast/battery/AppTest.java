package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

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
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        MainActivity main = (MainActivity) follow(splash);
        for (int i = 0; i < 500 && main.findViewById(R.id.MainScreenTopCleanLay).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** Creates and starts the screen that the given one started last. */
    static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Back from the screen starts a new MainActivity. */
    static void assertBackOpensHome(Activity screen) {
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
