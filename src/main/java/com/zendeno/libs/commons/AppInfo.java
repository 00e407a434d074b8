/*
 * Plain holder for an item's label, subtitle and icon drawable.
 */
package com.zendeno.libs.commons;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String label = "";
    public String subtitle = "";
    public Drawable icon;
}
