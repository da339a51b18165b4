/*
 * Orders RunningItem objects by getDate() in descending order by comparing o2 to o1, so the
 * largest date comes first.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import java.util.Comparator;

public class ItemsDetailDateCompare implements Comparator<RunningItem> {
    @Override
    public int compare(RunningItem o1, RunningItem o2) {
        return o2.getDate().compareTo(o1.getDate());
    }
}
