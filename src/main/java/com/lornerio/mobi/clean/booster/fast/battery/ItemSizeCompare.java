/*
 * Sorts RunningItem objects by getSize() from largest to smallest: for sizes 10 and 4, 10 comes
 * first, and equal sizes compare as 0.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import java.util.Comparator;

public class ItemSizeCompare implements Comparator<RunningItem> {
    @Override
    public int compare(RunningItem lhs, RunningItem rhs) {
        if (lhs.getSize() == rhs.getSize()) {
            return 0;
        }
        return lhs.getSize() < rhs.getSize() ? 1 : -1;
    }
}
