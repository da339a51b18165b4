/*
 * Installs fake packages and launches the app through its real launcher, so Splash collects them.
 * It then drives the list screens from the home tiles. It also checks the two comparators on their
 * own.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AppListsTest extends AppTest {

    @Test
    public void boosterTileOpensMonitorListingEachAppOnceAfterEveryHomecoming() throws Exception {
        install("com.example.notes", 2048, 1000, false);
        install("com.example.maps", 3000, 2000, false);
        Activity monitor = openFromTile(R.id.boosterLay);

        ListView list = (ListView) monitor.findViewById(R.id.backrunninglist);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 must match the first item of Utils.mApps, the list the booster screen shows.
        View row = list.getAdapter().getView(0, null, list);
        RunningItem first = Utils.mApps.get(0);
        assertEquals(first.getLabel(), ((TextView) row.findViewById(R.id.appName)).getText().toString());
        assertEquals(Utils.formatSize(first.getSize()), ((TextView) row.findViewById(R.id.appSize)).getText().toString());
        // The click toggles the box and MonitorAdaptor copies the new state, so false here means
        // the item started checked.
        row.findViewById(R.id.appCheck).performClick();
        assertFalse(first.isChk());

        MainActivity home = backHome(monitor);
        home.findViewById(R.id.boosterLay).performClick();
        // After a return home and a second visit the count is still 2, so the lists aren't
        // duplicated.
        assertEquals(2, ((ListView) follow(home).findViewById(R.id.backrunninglist)).getAdapter().getCount());
    }

    @Test
    public void appManagerSortsBySizeOrDateAndUninstallsTappedApp() throws Exception {
        // Sizes and install times are set apart: by size the order is big, mid, small; by date it
        // is mid (5000), small (3000), big (1000).
        install("com.example.small", 1000, 3000, false);
        install("com.example.big", 5000, 1000, false);
        install("com.example.mid", 3000, 5000, false);
        Activity appManager = openFromTile(R.id.appManagerLay);
        ListView list = (ListView) appManager.findViewById(R.id.backrunninglist);

        assertOrder(list, "com.example.big", "com.example.mid", "com.example.small");
        // One tap switches to newest first.
        appManager.findViewById(R.id.sortTxt).performClick();
        assertOrder(list, "com.example.mid", "com.example.small", "com.example.big");

        // Row 0 is now mid, so the uninstall request names its package.
        shadowOf(list).performItemClick(0);
        Intent uninstall = shadowOf(appManager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.mid", uninstall.getDataString());

        // Fails with a cast error unless back starts MainActivity.
        backHome(appManager);
    }

    @Test
    public void comparatorsPutTheLargestAndTheNewestFirst() {
        RunningItem small = item(1000, 3000), big = item(5000, 1000), mid = item(3000, 2000);
        List<RunningItem> items = Arrays.asList(small, big, mid);
        Collections.sort(items, new ItemSizeCompare());
        assertEquals(Arrays.asList(big, mid, small), items);
        Collections.sort(items, new ItemsDetailDateCompare());
        assertEquals(Arrays.asList(small, mid, big), items);
        // Equal sizes compare as 0, whatever the dates.
        assertEquals(0, new ItemSizeCompare().compare(mid, item(3000, 0)));
    }

    private static RunningItem item(long size, long date) {
        RunningItem item = new RunningItem();
        item.setSize(size);
        item.setDate(new Date(date));
        return item;
    }

    private static Activity openFromTile(int tile) throws Exception {
        MainActivity main = launch();
        // SaveValueOFPermission is stored false, as permissionDialog type 1 leaves it, before the
        // tap; the screen the tile then starts is opened.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean(Utils.SaveValueOFPermission, false).commit();
        main.findViewById(tile).performClick();
        return follow(main);
    }

    private static void assertOrder(ListView list, String... paks) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < paks.length; i++) {
            // Reads the items through the adapter, so it checks the order the list shows.
            assertEquals(paks[i], ((RunningItem) adapter.getItem(i)).getPak());
        }
    }
}
