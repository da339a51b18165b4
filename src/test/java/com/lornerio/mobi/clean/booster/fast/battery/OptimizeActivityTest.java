/*
 * Sets the static Utils.CheckFromWichActivityComming before each OptimizeActivity is built, since
 * setup() runs its creation. The value 4 expects phone_boosted and 6 expects already_optimized.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OptimizeActivityTest extends AppTest {

    @Test
    public void tellsWhatWasDoneOrAlreadyDoneAndGoesHome() throws Exception {
        Utils.CheckFromWichActivityComming = 4;
        Activity done = Robolectric.buildActivity(OptimizeActivity.class).setup().get();
        assertEquals(done.getString(R.string.phone_boosted), message(done));

        Utils.CheckFromWichActivityComming = 6;
        Activity alreadyDone = Robolectric.buildActivity(OptimizeActivity.class).setup().get();
        assertEquals(done.getString(R.string.already_optimized), message(alreadyDone));

        backHome(alreadyDone);
    }
}
