package com.zendeno.libs.commons;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.zendeno.libs.core.WDCore;

/**
 * Checks on installed packages and on the usage access the app-running condition needs.
 */
public class ItemSortHelper {

    public static boolean isAppInstalled(String packageName) {
        try {
            WDCore.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasUsageStatsAccess() {
        Context context = WDCore.getInstance();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void openUsageStatsSettings() {
        WDCore.getInstance().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // Installed apps ordered by package name (SecondaryItemComparator) or by label (QueueItemComparator)
    static int compareBySubtitle(AppInfo a, AppInfo b) {
        return a.subtitle.compareToIgnoreCase(b.subtitle);
    }

    static int compareByLabel(AppInfo a, AppInfo b) {
        return a.label.compareToIgnoreCase(b.label);
    }
}
