/*
 * Binds each RunningItem of a list the caller owns to a monitor_item row, reusing recycled rows,
 * and writes each check box tap back into its item, so the list itself holds the selection.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the app lists: icon, label, size and a check box bound to the item's chk.
 */
public class MonitorAdaptor extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied: a caller that re-sorts or changes it must call
     * notifyDataSetChanged.
     */
    private ArrayList<RunningItem> list;

    public MonitorAdaptor(Context context, ArrayList<RunningItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RunningItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.monitor_item, parent, false);
        }
        // Every binding is redone on each call, because a recycled row still shows, and listens
        // for, the item it showed before.
        final RunningItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.appIcon)).setImageDrawable(item.getIcon());
        ((TextView) convertView.findViewById(R.id.appName)).setText(item.getLabel());
        ((TextView) convertView.findViewById(R.id.appSize)).setText(Utils.formatSize(item.getSize()));
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.appCheck);
        checkBox.setChecked(item.isChk());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the box has toggled, so isChecked is the new state; setChecked above
                // fires no click, so binding a row never changes its item.
                item.setChk(((CheckBox) v).isChecked());
            }
        });
        return convertView;
    }
}
