/*
 * Robolectric tests click through the home screen's settings popup and its back-press dialogs, and
 * check which dialogs, link intents and toasts follow. Each test finds views by id, takes the
 * newest dialog from ShadowDialog, and reads started intents in order from the activity's shadow,
 * so each click is checked before the next one starts anything. assertOpensLink compares a VIEW
 * intent with a string resource, and list finds the popup's ListView inside the top window.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class HomeTest extends AppTest {

    @Test
    public void settingsMenuOpensSettingsWithAboutLinksAndFeedback() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.settingLay).performClick();
        // The popup menu opened by the click sits in its own window, the last one in
        // WindowManagerGlobal's list, not in the activity's view tree.
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Position 0 is the first menu entry, which the test expects to lead to SettingActivity.
        list(windows.get(windows.size() - 1)).performItemClick(null, 0, 0);
        Activity settings = follow(main);
        assertEquals(SettingActivity.class, settings.getClass());

        settings.findViewById(R.id.aboutuslay).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        about.findViewById(R.id.dialogButton).performClick();
        assertFalse(about.isShowing());

        settings.findViewById(R.id.RateUslay).performClick();
        assertOpensLink(settings, R.string.rateUsLink);
        settings.findViewById(R.id.moreappsLay).performClick();
        assertOpensLink(settings, R.string.moreAppsLink);
        settings.findViewById(R.id.feedbackLay).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents no
        // activity resolves, so the second feedback click finds no mail app and the toast is
        // expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.feedbackLay).performClick();
        assertEquals("Please Install app for email", ShadowToast.getTextOfLatestToast());

        backHome(settings);
    }

    @Test
    public void backShowsExitDialogThatRatesShowsMoreAppsOrLeaves() throws Exception {
        MainActivity main = launch();
        // Each back press shows a new dialog, and getLatestDialog returns the one just shown.
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.ratelay).performClick();
        assertOpensLink(main, R.string.rateUsLink);
        assertFalse(rate.isShowing());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.freeapplay).performClick();
        assertOpensLink(main, R.string.moreAppsLink);
        // The more-apps click leaves this dialog open; only notnowlay finishes the activity and
        // closes it.
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.notnowlay).performClick();
        assertTrue(main.isFinishing());
        assertFalse(exit.isShowing());
    }

    private static void assertOpensLink(Activity screen, int link) {
        // getNextStartedActivity removes the oldest unread intent, so this check must follow the
        // click that started it.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(screen.getString(link), intent.getDataString());
    }

    /** The list of the popup menu's window. */
    private static ListView list(View view) {
        // Depth-first search that returns the first ListView found, or null if there is none; the
        // loop condition stops at views that are not ViewGroups before any cast.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
