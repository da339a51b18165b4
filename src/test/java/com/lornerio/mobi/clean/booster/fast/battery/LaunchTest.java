/*
 * Installs three packages and sets fixed memory figures, then launches the app and checks which
 * packages end up in Utils.mApps, which home panels are visible, and the RAM figure Splash
 * computes. The expected 3000 equals totalMem 4000 minus availMem 1000.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class LaunchTest extends AppTest {

    @Test
    public void launcherCollectsUserAppsAndOpensHome() throws Exception {
        install("com.example.notes", 2000, 1000, false);
        install("com.example.maps", 3000, 2000, false);
        install("com.example.system", 4000, 3000, true);
        // This is set on the ActivityManager shadow before launch(), so the figures are in place
        // when the launched screens query memory.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memory);

        MainActivity main = launch();

        ArrayList<String> paks = new ArrayList<>();
        // Only the two packages installed with the last flag false are expected, and
        // com.example.system is left out.
        for (RunningItem item : Utils.mApps) {
            paks.add(item.getPak());
        }
        assertEquals(2, paks.size());
        assertTrue(paks.contains("com.example.notes") && paks.contains("com.example.maps"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.boosterLayInner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.MainScreenTopCleanLay).getVisibility());
        assertEquals(3000, Splash.ramUsedByApps);
    }
}
