/*
 * Picks one of four messages from the shared code, and on back returns to a fresh MainActivity
 * with a fade.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The end of every flow: tells what was done, from Utils.CheckFromWichActivityComming. Codes 5, 6
 * and 7 mean the job already ran within the last two minutes.
 */
public class OptimizeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimize);

        int message;
        switch (Utils.CheckFromWichActivityComming) {
            case 2:
                message = R.string.battery_optimized;
                break;
            case 3:
                message = R.string.cpu_cooled;
                break;
            case 4:
                message = R.string.phone_boosted;
                break;
            // Every other code, 0 and 5 to 7 included, ends here: for example, code 6 shows
            // already_optimized.
            default:
                message = R.string.already_optimized;
                break;
        }
        ((TextView) findViewById(R.id.optimizeTxt)).setText(message);
    }

    @Override
    public void onBackPressed() {
        // Starts a new home screen rather than returning through the back stack, then finishes so
        // this screen isn't left behind it.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
