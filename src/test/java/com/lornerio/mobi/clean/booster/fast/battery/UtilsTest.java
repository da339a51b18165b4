/*
 * Checks that Utils.formatSize gives text that splits into a number and a unit, and that home
 * tiles ask for usage access or write-settings permission before opening their screens.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UtilsTest extends AppTest {

    @Test
    public void formatSizeGivesNumberAndUnitThatBoostActivitySplits() {
        assertEquals("512 B", Utils.formatSize(512));
        // 1536 / 1024 = 1.5, so the fraction is kept.
        assertEquals("1.5 KB", Utils.formatSize(1536));
        assertEquals("3 GB", Utils.formatSize(3L * 1024 * 1024 * 1024));
        // Splitting on the space yields the number and the unit; parseInt works only because 300
        // MB has no decimal part.
        String[] parts = Utils.formatSize(300L * 1024 * 1024).split(" ");
        assertEquals(300, Integer.parseInt(parts[0]));
        assertEquals("MB", parts[1]);
    }

    @Test
    public void boosterAndAppManagerTilesAskForUsageAccessUntilTheFlagIsStored() throws Exception {
        MainActivity main = launch();
        // Before the flag is stored, the tile shows the usage-access dialog and starts no
        // activity.
        main.findViewById(R.id.appManagerLay).performClick();
        assertEquals(main.getString(R.string.usage_access_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).peekNextStartedActivity());
        main.findViewById(R.id.boosterLay).performClick();
        allow();

        // A default of true means the assertion also fails if the key was never written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(Utils.SaveValueOFPermission, true));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.appManagerLay).performClick();
        assertEquals(AppManager.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void writeSettingsDialogOpensThisPackagesScreen() throws Exception {
        MainActivity main = launch();
        // MODE_ERRORED denies the write-settings op, so the cooler tile must ask for it.
        writeSettings(main, AppOpsManager.MODE_ERRORED);
        main.findViewById(R.id.coolerLay).performClick();
        allow();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + main.getPackageName(), intent.getDataString());
    }

    private static void allow() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued tasks lets the button's effects finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
