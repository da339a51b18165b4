/*
 * Does its whole job synchronously in onCreate. It rebuilds Utils.runningList from the package
 * manager, reads memory use and starts loading the shared interstitial if none exists. It then
 * hands over to MainActivity and finishes, so back never returns here.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 * Launcher. Collects the installed apps that are neither system apps nor this app into
 * Utils.runningList, their icons into icons and the RAM in use into ramUsedByApps, prepares the
 * first interstitial, then opens MainActivity.
 */
public class Splash extends Activity {
    public static HashMap<String, Drawable> icons = new HashMap<>();
    public static long ramUsedByApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PackageManager pm = getPackageManager();
        // Cleared first so that a second launch in the same process doesn't list each app twice.
        Utils.runningList.clear();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo info = packageInfo.applicationInfo;
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(getPackageName())) {
                continue;
            }
            RunningItem item = new RunningItem();
            item.setLabel(info.loadLabel(pm).toString());
            item.setPak(info.packageName);
            // File.length gives 0 when the file can't be read, so such an app shows as 0 B.
            item.setSize(new File(info.sourceDir).length());
            item.setDate(new Date(packageInfo.firstInstallTime));
            item.setIcon(info.loadIcon(pm));
            // Keyed by package name and not cleared here, so a package seen again replaces its
            // entry.
            icons.put(info.packageName, item.getIcon());
            Utils.runningList.add(item);
        }

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // RAM in use across the device, in bytes: for example, totalMem of 4 GB and availMem of
        // 1.5 GB give 2.5 GB.
        ramUsedByApps = memoryInfo.totalMem - memoryInfo.availMem;

        // Runs only while no ad exists, so relaunching keeps an ad that is already loading or
        // loaded.
        if (Utils.FbInterstitialAd == null) {
            Utils.forFbInterstitialShow(this);
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
