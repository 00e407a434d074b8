package com.zendeno.apps.nfctools.se.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.zendeno.apps.nfctools.se.R;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    // Saves a one-task profile as SaveTasksProfilesActivity does; returns its file name
    private String saveProfile(String name, String itemTask) throws Exception {
        ProfileStore.getInstance().clearTasks();
        ProfileStore.getInstance().putTask(TaskType.TASK_WIFI_STATE.value, itemTask, name, null, false, new HashMap<>());
        assertEquals(1, TaskProfileManager.saveCurrentProfile(name));
        Thread.sleep(5);
        for (HashMap<String, String> p : TaskProfileManager.listTaskProfiles()) {
            if (p.get("tasks.profile.name").equals(name)) return p.get("tasks.profile.filepath");
        }
        throw new AssertionError(name);
    }

    // The host adds the widget, then opens its configure activity, where the profile is picked
    private int configureWidget(String file) {
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget);
        ActivityController<WidgetPreferencesActivity> c = Robolectric.buildActivity(WidgetPreferencesActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
        ListPreference list = (ListPreference) ((PreferenceFragment) c.get().getFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference("widget_profile_id");
        assertEquals(new HashSet<>(Arrays.asList("Home", "Car")), new HashSet<>(Arrays.asList(list.getEntries())));
        assertFalse(list.getOnPreferenceChangeListener().onPreferenceChange(list, file));
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertEquals(id, shadowOf(c.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        return id;
    }

    // The alarms set by onUpdate fire, and Android runs the WidgetService they start
    private void fireAlarms() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(WidgetService.class, started).create().startCommand(0, 1);
        }
    }

    private String tap(int id) {
        widgets.getViewFor(id).findViewById(R.id.widget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zendeno.apps.nfctasks.se.LAUNCH_PROFILE", sent.getAction());
        ArrayList<HashMap<String, String>> tasks = (ArrayList<HashMap<String, String>>) sent.getSerializableExtra("TasksProfile");
        assertEquals(1, tasks.size());
        assertEquals(String.valueOf(TaskType.TASK_WIFI_STATE.value), tasks.get(0).get("requestType"));
        return tasks.get(0).get("itemTask");
    }

    @Test
    public void twoWidgetsShowAndRunTheirProfilesUntilDeleted() throws Exception {
        String home = saveProfile("Home", "1");
        String car = saveProfile("Car", "0");
        int homeWidget = configureWidget(home);
        int carWidget = configureWidget(car);
        fireAlarms();
        // The system restarts the sticky service with no intent
        Robolectric.buildService(WidgetService.class).create().get().onStartCommand(null, 0, 2);
        assertEquals("Home", ((TextView) widgets.getViewFor(homeWidget).findViewById(R.id.widget_title)).getText().toString());
        assertEquals("Car", ((TextView) widgets.getViewFor(carWidget).findViewById(R.id.widget_title)).getText().toString());

        // Without the companion app, the warning and its store page
        widgets.getViewFor(homeWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.warning_tasker), ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.zendeno.apps.nfctasks.se", shadowOf(app).getNextStartedActivity().getDataString());

        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.zendeno.apps.nfctasks.se";
        shadowOf(app.getPackageManager()).installPackage(companion);
        assertEquals("1", tap(homeWidget));
        assertEquals("0", tap(carWidget));

        // The host deletes the Home widget: its stored profile and alarm go, the Car widget stays
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(new ComponentName(app, WidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, homeWidget));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("widget_profile_id_" + homeWidget));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("widget_profile_name_" + homeWidget));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals("0", tap(carWidget));
    }
}
