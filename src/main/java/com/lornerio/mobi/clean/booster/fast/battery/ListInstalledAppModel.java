package com.lornerio.mobi.clean.booster.fast.battery;

/**
 * An installed app; MainActivity only declares a list of it.
 */
public class ListInstalledAppModel {
}
