/*
 * Plain mutable holder with no checks: each field stays null, false or zero until it is set.
 */
package com.lornerio.mobi.clean.booster.fast.battery;

import android.graphics.drawable.Drawable;

import java.util.Date;

/**
 * One app in the shared lists: its icon, label, package, check state, install date and size in
 * bytes.
 */
public class RunningItem {
    private Drawable icon;
    private String label, pak;
    /**
     * Bound to the row check box by MonitorAdaptor, which writes it back on each tap.
     */
    private boolean chk;
    /**
     * Taken from the package's first install time; AppManager's newest-first order uses it.
     */
    private Date date;
    /**
     * Splash stores the byte length of the package's source file here, and formatSize turns it
     * into text.
     */
    private long size;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPak() {
        return pak;
    }

    public void setPak(String pak) {
        this.pak = pak;
    }

    public boolean isChk() {
        return chk;
    }

    public void setChk(boolean chk) {
        this.chk = chk;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
