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
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import cyvitia.PermissionMapper;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;
import com.zendeno.nfctools.StringResources;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Permission checks for task actions. Pro builds check each permission directly; other builds
 * query a content provider through CHECK_PERMISSIONS_URI.
 */
public class PermissionUtils {

    //Permissions
    public static final Uri CHECK_PERMISSIONS_URI = Uri.parse("content://com.zendeno.apps.nfctasks.se.provider/check_permissions");
    /**
     * Order matters: index 0 is the permission name and index 1 its granted flag, as read in
     * getGrantedPermissions.
     */
    public static final String[] PROJECTION_COLUMNS = new String[]{"PERMISSION_NAME", "PERMISSION_GRANTED"};

    //Check permission
    //From the manifest permission name
    //Return the human readable label of the permission group, or the permission name if unknown
    public static String getPermissionLabel(String permissionName) {
        String result;

        Context context = WDCore.getInstance().getApplicationContext();

        // Codes 1 to 12 map to localized group labels; any other code returns the raw permission
        // name.
        switch (PermissionMapper.getPermissionGroup(permissionName)) {
            case 1:
                result = context.getString(StringResources.perm_group_calendar);
                break;
            case 2:
                result = context.getString(StringResources.perm_group_camera);
                break;
            case 3:
                result = context.getString(StringResources.perm_group_contact);
                break;
            case 4:
                result = context.getString(StringResources.perm_group_location);
                break;
            case 5:
                result = context.getString(StringResources.perm_group_microphone);
                break;
            case 6:
                result = context.getString(StringResources.perm_group_phone);
                break;
            case 7:
                result = context.getString(StringResources.perm_group_sensors);
                break;
            case 8:
                result = context.getString(StringResources.perm_group_sms);
                break;
            case 9:
                result = context.getString(StringResources.perm_group_storage);
                break;
            case 10:
                result = context.getString(StringResources.perm_group_write_settings);
                break;
            case 11:
                result = context.getString(StringResources.perm_group_usage_stats);
                break;
            case 12:
                result = context.getString(StringResources.perm_group_do_not_disturb);
                break;
            default:
                result = permissionName;
        }

        return result;
    }

    //Return a list of ungranted list permissions for an action
    public static ArrayList<String> getGroupLabels(int actionId) {
        ArrayList<String> resultList = new ArrayList<>();

        // Below Lollipop nothing is checked and the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                //For one action
                ArrayList<String> permissionListToCheck;

                //Get permission of the corresponding action and put it in the list
                permissionListToCheck = PermissionMapper.getPermissionsForTask(actionId);

                if (permissionListToCheck != null && !permissionListToCheck.isEmpty()) {
                    //Add each permission's group label
                    for (String permission : permissionListToCheck) {
                        //If even one permission is not granted
                        if (!PermissionUtils.isPermissionGranted(permission)) {
                            String groupName = PermissionUtils.getPermissionLabel(permission);
                            //Put the group to the list
                            if (!resultList.contains(groupName)) {
                                resultList.add(groupName);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // On any exception, the labels gathered so far are returned.
                WDCore.logException(e);
            }
        }

        return resultList;
    }

    //Check if permissions are granted or not
    //Parameter : I) list of permissions to be checked
    //Return II) List of permission granted, or null if the permission provider can't be queried
    public static ArrayList<String> getGrantedPermissions(ArrayList<String> manifestGroupName) {
        ArrayList<String> resultList = new ArrayList<>();
        Cursor cursor = null;

        //If the list given is null or empty we will return an empty list
        if (manifestGroupName == null || manifestGroupName.size() <= 0) {
            // Null or empty input gives an empty list, never null.
            return resultList;
        }

        Context context = WDCore.getInstance().getApplicationContext();

        //Check if Paid version PRO pr Free version
        if (ProfileStore.getInstance().verifyLicense())
        {
            //Pro version
            //Check permission with context
            for (String permission : manifestGroupName) {
                if (PermissionUtils.hasPermission(permission)) {
                    //Granted
                    resultList.add(permission);
                }
            }
        } else {
            //Free Version
            try {
                //Convert the list of permissions to check to an array
                String[] arrayRequest = manifestGroupName.toArray(new String[manifestGroupName.size()]);

                //Execute Query to be performed
                cursor = context
                        .getContentResolver().query(CHECK_PERMISSIONS_URI, PROJECTION_COLUMNS, null, arrayRequest, null);

                if (cursor != null) {
                    //Read each row of the cursor
                    if (cursor.moveToFirst()) {
                        do {
                            //Keep the permission if it is granted
                            if (cursor.getInt(cursor.getColumnIndex(PROJECTION_COLUMNS[1])) == 1) {
                                resultList.add(cursor.getString(cursor.getColumnIndex(PROJECTION_COLUMNS[0])));
                            }
                        } while (cursor.moveToNext());
                    }
                    //Close the cursor
                    cursor.close();
                } else {
                    // Null means the provider could not be queried, which differs from an empty
                    // list meaning nothing was granted.
                    resultList = null;
                }
            } catch (Exception e) {
                // An exception returns the rows collected so far, so permissions not yet read
                // count as not granted.
                WDCore.logException(e);
            }
        }
        return resultList;
    }

    //Check if a permission is granted
    //Use getGrantedPermission
    //Return : true if true else false
    public static boolean isPermissionGranted(String permissionName) {
        boolean resultFlag = true;
        ArrayList<String> myListPerm = new ArrayList<>();
        myListPerm.add(permissionName);
        // When the provider cannot be queried, the permission counts as granted and no group label
        // is produced for it.
        if (PermissionUtils.getGrantedPermissions(myListPerm) != null) {
            return PermissionUtils.getGrantedPermissions(myListPerm).contains(permissionName);
        } else {
            return resultFlag;
        }
    }

    //Return a list of ungranted permission group labels
    //Using placeholders
    public static ArrayList<String> getPermissionLabelsByName(String placeholders) {
        ArrayList<String> resultList = new ArrayList<>();

        // Same as getGroupLabels, but the permissions come from a placeholder string instead of an
        // action id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                //Get permission of the corresponding placeholders and put it in the list
                ArrayList<String> permissionListToCheck = PermissionMapper.getPermissionsForPlaceholder(placeholders);

                if (permissionListToCheck != null && !permissionListToCheck.isEmpty()) {
                    //Add each permission's group label
                    for (String permission : permissionListToCheck) {
                        //If even one permission is not granted
                        if (!PermissionUtils.isPermissionGranted(permission)) {
                            String groupName = PermissionUtils.getPermissionLabel(permission);
                            //Put the group to the list
                            if (!resultList.contains(groupName)) {
                                resultList.add(groupName);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                WDCore.logException(e);
            }
        }

        return resultList;
    }

    public static void showDialog(Activity parentActivity, int icon, String title, String message, String negative, String positive, String packageName) {
        DialogInterface.OnClickListener listener = new DialogKeyClickListener(packageName);
        // Not cancelable, so the dialog only closes through a button.
        new AlertDialog.Builder(parentActivity).setMessage(message).setPositiveButton(positive, listener).setNegativeButton(negative, listener)
                .setIcon(icon).setCancelable(false).setTitle(title).show();
    }

    public static void openAppSettings(String packageName) {
        try {
            // Failures, such as no matching settings screen, are only logged.
            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
            // Required when starting an activity from the application context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WDCore.getInstance().getApplicationContext().startActivity(i);
        } catch (Exception e) {
            WDCore.logException(e);
        }
    }

    // Opens the app settings when the dialog's positive button is clicked
    static void onSettingsDialogClick(String packageName, DialogInterface dialog, int which) {
        // The negative and other buttons do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            openAppSettings(packageName);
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
            // Special permissions each get their own check. WRITE_SECURE_SETTINGS is a plain grant.
            // A null permission throws, is logged, and returns false.
            switch (permission) {
                case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                    result = isNotificationPolicyGranted(context);
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    result = canDrawOverlays(context);
                    break;
                case Manifest.permission.WRITE_SETTINGS:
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
