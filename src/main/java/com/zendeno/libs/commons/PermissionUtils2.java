package com.zendeno.libs.commons;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.zendeno.libs.core.WDCore;

import java.lang.reflect.Method;

public class PermissionUtils2 {

    public static void showDialog(Activity parentActivity, int icon, String title, String message, String negative, String positive, String setting) {
        DialogInterface.OnClickListener listener = new DialogKeyClickListener(setting);
        // Not cancelable, so the dialog only closes through a button.
        new AlertDialog.Builder(parentActivity).setMessage(message).setPositiveButton(positive, listener).setNegativeButton(negative, listener)
                .setIcon(icon).setCancelable(false).setTitle(title).show();
    }

    public static void openAppSettings(String wslpackageName) {
        try {
            // Failures, such as no matching settings screen, are only logged.
            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", wslpackageName, null));
            // Required when starting an activity from the application context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WDCore.getInstance().getApplicationContext().startActivity(i);
        } catch (Exception e) {
            WDCore.logException(e);
        }
    }

    // Opens the app settings when the dialog's positive button is clicked
    static void onSettingsDialogClick(String setting, DialogInterface dialog, int which) {
        // The negative and other buttons do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openAppSettings(setting);
        }
    }

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 there is no runtime grant to check, so this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Settings.canDrawOverlays(context);
            } catch (NoSuchMethodError e) {
                // Falls back to querying AppOps by reflection.
                return checkOverlayByAppOps(context);
            }
        }
        return true;
    }

    public static boolean canWriteSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return Settings.System.canWrite(context);
            } catch (NoSuchMethodError e) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkOverlayByAppOps(Context context) {
        // AppOpsManager exists from API 19; below that this returns true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean value = false;
            try {
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                // The int-opcode overload isn't public SDK, so it is invoked by reflection. Any
                // reflection failure leaves false.
                Method opMethod = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
                int opcode = 24; // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
                // Outside a binder call, getCallingUid returns this process's own uid.
                int result = (Integer) opMethod.invoke(appOpsManager, opcode, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
                value = (result == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
            }
            return value;
        }
        return true;
    }

    public static boolean hasPermission(String permission) {
        boolean result = false;
        try {
            Context context = WDCore.getInstance().getApplicationContext();
            // Special permissions each get their own check. WRITE_SECURE_SETTINGS is treated like
            // WRITE_SETTINGS. A null permission throws, is logged, and returns false.
            switch (permission) {
                case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                    result = isNotificationPolicyGranted(context);
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    result = canDrawOverlays(context);
                    break;
                case Manifest.permission.WRITE_SETTINGS:
                case Manifest.permission.WRITE_SECURE_SETTINGS:
                    result = canWriteSettings(context);
                    break;
                case Manifest.permission.PACKAGE_USAGE_STATS:
                    result = ItemSortHelper.hasUsageStatsAccess();
                    break;
                default:
                    result = (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
                    break;
            }
        } catch (Exception e) {
            WDCore.logException(e);
        }
        return result;
    }

    public static boolean isNotificationPolicyGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean result = false;
            try {
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                // A missing service or a NoSuchMethodError gives false.
                if (notificationManager != null) {
                    result = notificationManager.isNotificationPolicyAccessGranted();
                }
            } catch (NoSuchMethodError ignored) {
            }
            return result;
        }
        return true;
    }
}
