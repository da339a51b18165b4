/*
 * Shows a copy of Utils.runningList in a ListView, with each row's check box hidden and its
 * install date shown instead. A label toggles between the two comparators. Each sort rearranges
 * the same list the adaptor holds, so row positions keep matching list indexes when a row is
 * tapped to uninstall. Back, whether from the key or from the on-screen back area, starts
 * MainActivity with a fade and finishes this screen.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the installed apps that Splash collected, largest first or newest first. Tapping a row
 * asks the system to uninstall that app. Back opens a new MainActivity, as Monitor does.
 */
public class AppManager extends Activity {
    /**
     * Copied once, when the activity object is built, so later changes to Utils.runningList don't
     * reach this screen, and sorting this copy leaves the shared list's order alone.
     */
    private ArrayList<RunningItem> apps = new ArrayList<>(Utils.runningList);
    private boolean newestFirst;
    private MonitorAdaptor adaptor;
    private TextView sortTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);

        Collections.sort(apps, new ItemSizeCompare());
        adaptor = new MonitorAdaptor(this, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base view binds the icon, label, size and check state; this override then
                // hides the check box and shows the date in the default locale's medium date
                // style.
                View row = super.getView(position, convertView, parent);
                TextView date = (TextView) row.findViewById(R.id.appDate);
                date.setText(DateFormat.getDateInstance().format(getItem(position).getDate()));
                date.setVisibility(View.VISIBLE);
                row.findViewById(R.id.appCheck).setVisibility(View.GONE);
                return row;
            }
        };
        ListView list = (ListView) findViewById(R.id.backrunninglist);
        list.setAdapter(adaptor);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // apps is the list the adaptor shows, so position still names the tapped row after
                // any re-sort.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + apps.get(position).getPak())));
            }
        });

        sortTxt = (TextView) findViewById(R.id.sortTxt);
        sortTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts false, so the first tap sorts newest first and the label then offers
                // size; the label always names the order the next tap switches to.
                newestFirst = !newestFirst;
                if (newestFirst) {
                    Collections.sort(apps, new ItemsDetailDateCompare());
                    sortTxt.setText(R.string.sort_by_size);
                } else {
                    Collections.sort(apps, new ItemSizeCompare());
                    sortTxt.setText(R.string.sort_by_date);
                }
                // Needed because the sort changed, in place, the list the adaptor holds by
                // reference.
                adaptor.notifyDataSetChanged();
            }
        });

        findViewById(R.id.monitorBackLay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
