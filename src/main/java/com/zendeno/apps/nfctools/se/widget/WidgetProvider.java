/*
 * Runs the home-screen widget. onUpdate schedules a repeating alarm per widget that starts
 * WidgetService to redraw it. A click broadcast without an action arrives in onReceive, which
 * looks up the widget's chosen profile file and hands its tasks to a separate tasks app. onDeleted
 * removes the per-widget keys and cancels the alarms. All per-widget state lives in default shared
 * preferences under keys ending in the widget id, written by WidgetPreferencesFragment.
 */
package com.zendeno.apps.nfctools.se.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.zendeno.apps.nfctools.se.R;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.JsonUtils;
import com.zendeno.libs.commons.StoreLauncher;
import com.zendeno.libs.core.WDCore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WidgetProvider extends AppWidgetProvider {

    private SharedPreferences prefs;
    /**
     * Holds only the last PendingIntent built in the update or delete loop.
     */
    private PendingIntent alarmIntent = null;

    /**
     * Reads the profile file under /profiles/tasks/, keeps three config fields per task and starts
     * the tasks app with them. Any read or parse failure shows a load-error toast and returns.
     */
    private void launchTasksProfile(Context context, String ProfileFilePath) {
        Context ctx = WDCore.getInstance().getApplicationContext();

        // The returned value is the file's JSON text; null means it could not be read.
        String profilePath = FileStorage.readTextFile("/profiles/tasks/" + ProfileFilePath);

        if (null == profilePath) {
            Toast.makeText(ctx, context.getString(R.string.load_error), Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList<HashMap<String, String>> taskProfileData = new ArrayList<>();

        try {

            JSONObject jsonObj = new JSONObject(profilePath);
            // Expects a top-level tasks.profile.data array whose items each hold a
            // tasks.profile.config object; a missing key or wrong type throws into the catch
            // below.
            JSONArray jsonTasks = jsonObj.getJSONArray("tasks.profile.data");

            for (int i = 0; i < jsonTasks.length(); i++) {
                JSONObject jsonTaskItem = jsonTasks.getJSONObject(i);
                JSONObject jsonTaskItemConfig = (JSONObject) jsonTaskItem.get("tasks.profile.config");

                HashMap<String, String> taskItem = JsonUtils.jsonToMap(jsonTaskItemConfig);

                HashMap<String, String> taskItemTransfered = new HashMap<>();

                // Only requestType, itemTask and itemTaskExtra are copied; a field absent from the
                // map is stored as null.
                taskItemTransfered.put("requestType", taskItem.get("requestType"));
                taskItemTransfered.put("itemTask", taskItem.get("itemTask"));
                taskItemTransfered.put("itemTaskExtra", taskItem.get("itemTaskExtra"));

                taskProfileData.add(taskItemTransfered);
            }

        } catch (Exception e) {
            Toast.makeText(ctx, context.getString(R.string.load_error), Toast.LENGTH_LONG).show();
            return;
        }

        if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

            Intent i = new Intent();

            // The ArrayList of HashMaps travels as a Serializable extra.
            i.putExtra("TasksProfile", taskProfileData);
            i.setAction("com.zendeno.apps.nfctasks.se.LAUNCH_PROFILE");
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ctx.startActivity(i);
        } else {
            Toast.makeText(ctx, context.getString(R.string.warning_tasker), Toast.LENGTH_LONG).show();
            // The receiving app is not installed, so a warning is shown and its store page is
            // opened.
            StoreLauncher.openAppPage("com.zendeno.apps.nfctasks.se", 1);
        }


    }

    /**
     * Clears the per-widget keys and cancels each widget's repeating alarm.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        for (int widgetId : appWidgetIds) {
            editor.remove("widget" + widgetId + "time");
            editor.remove("widget_profile_id_" + widgetId);
            editor.remove("widget_profile_name_" + widgetId);

            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
            intent.setData(Uri.withAppendedPath(
                    Uri.parse("imgwidget://widget/id/"), String.valueOf(widgetId)));

            // Built with the same component, data URI and request code as in onUpdate, so
            // AlarmManager.cancel matches that widget's alarm.
            alarmIntent = PendingIntent.getService(
                    context, 0, intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.cancel(alarmIntent);
        }

        // A single commit after the loop writes all removals together.
        editor.commit();

        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Widget clicks carry no action; anything else goes to the default handler
        final String action = intent.getAction();

        if (action == null) {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                // An id with no stored profile path, including the invalid default, ends in the
                // generic error toast below.
                int mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                String profileID = prefs.getString("widget_profile_id_" + mAppWidgetId, null);

                if (profileID != null) {
                    launchTasksProfile(context, profileID);
                } else {
                    Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_LONG).show();
                }

            }
        } else {
            super.onReceive(context, intent);
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first trigger is the start of the current hour, which is already past, so the alarm
        // fires at once and then once per interval; at 14:37, for example, it is set to 14:00.
        Calendar updateAt = Calendar.getInstance();
        updateAt.set(Calendar.MINUTE, 0);
        updateAt.set(Calendar.SECOND, 0);
        updateAt.set(Calendar.MILLISECOND, 0);

        for (int widgetId : appWidgetIds) {
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
            // The data URI carries the widget id, so intents for different widgets are not equal
            // even though all use request code 0, and each widget gets its own PendingIntent and
            // alarm.
            intent.setData(Uri.withAppendedPath(Uri.parse("imgwidget://widget/id/"), String.valueOf(widgetId)));

            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this widget before the new
            // one is made.
            alarmIntent = PendingIntent.getService(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Update interval in minutes
            Long updateTime = Long.valueOf(prefs.getString("widget" + widgetId + "time", "60"));
            // The interval comes from a string preference parsed by Long.valueOf, so a non-numeric
            // value throws. The default 60 gives 60*1000*60 = 3,600,000 ms, one hour. RTC alarms
            // do not wake the device; a due alarm fires on the next wake.
            alarmMgr.setRepeating(AlarmManager.RTC, updateAt.getTime().getTime(), (updateTime * 1000) * 60, alarmIntent);
        }
    }


}
