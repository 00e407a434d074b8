package com.zendeno.libs.commons;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.zendeno.libs.core.WDCore;

public class ItemSortHelper {

    /** @return whether the package is installed on the device */
    public static boolean isPackageInstalled(String packageName) {
        try {
            WDCore.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /** @return whether the app may read the usage stats of other apps */
    public static boolean hasUsageStatsAccess() {
        Context context = WDCore.getInstance();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static void openUsageStatsSettings() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WDCore.getInstance().startActivity(intent);
    }

    static int compareBySubtitle(AppInfo a, AppInfo b) {
        return a.subtitle.compareToIgnoreCase(b.subtitle);
    }

    static int compareByLabel(AppInfo a, AppInfo b) {
        return a.label.compareToIgnoreCase(b.label);
    }
}
