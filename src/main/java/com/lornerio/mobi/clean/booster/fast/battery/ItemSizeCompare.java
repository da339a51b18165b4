package com.lornerio.mobi.clean.booster.fast.battery;

import java.util.Comparator;

public class ItemSizeCompare implements Comparator<RunningItem> {
    @Override
    public int compare(RunningItem rhs, RunningItem lhs) {
        if (rhs.getS() == lhs.getS()) {
            return 0;
        }
        return rhs.getS() < lhs.getS() ? 1 : -1;
    }
}
