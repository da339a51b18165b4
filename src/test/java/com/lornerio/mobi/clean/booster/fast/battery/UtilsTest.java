package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UtilsTest extends AppTest {

    @Test
    public void formatSizeGivesNumberAndUnitThatBoostActivitySplits() {
        assertEquals("512 B", Utils.formatSize(512));
        assertEquals("1.5 KB", Utils.formatSize(1536));
        assertEquals("3 GB", Utils.formatSize(3L * 1024 * 1024 * 1024));
        String[] parts = Utils.formatSize(300L * 1024 * 1024).split(" ");
        assertEquals(300, Integer.parseInt(parts[0]));
        assertEquals("MB", parts[1]);
    }

    @Test
    public void usageAccessDialogStoresFlagAndOpensUsageAccess() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.boosterLay).performClick();
        allow();

        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(Utils.SaveValueOFPermission, true));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void writeSettingsDialogOpensThisPackagesScreen() throws Exception {
        MainActivity main = launch();
        shadowOf((AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ERRORED);
        main.findViewById(R.id.coolerLay).performClick();
        allow();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + main.getPackageName(), intent.getDataString());
    }

    private static void allow() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
