package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Application;
import android.graphics.Typeface;

/**
 * The application: sets the fonts of the dialogs before any screen opens. Android's own
 * sans-serif is Roboto.
 */
public class AppAnaylatics extends Application {
    public static Typeface RobotoBold, RobotoRegular;

    @Override
    public void onCreate() {
        super.onCreate();
        RobotoBold = Typeface.create("sans-serif", Typeface.BOLD);
        RobotoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
