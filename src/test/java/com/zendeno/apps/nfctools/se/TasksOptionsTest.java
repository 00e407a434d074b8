package com.zendeno.apps.nfctools.se;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Environment;
import android.widget.ListView;

import app.commands.ListItem;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.nfctools.ConfirmationActivity;
import com.zendeno.nfctools.ProEditionActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import nfcstandin.StandInTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The task options screens and their results on the main screen's Tasks tab. */
@RunWith(RobolectricTestRunner.class)
public class TasksOptionsTest {
    private static final String COMPANION = "com.zendeno.apps.nfctasks.se";
    private Application app;

    @Before
    public void twoTasksSavedAsAProfile() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider caches the paths of the first test's external storage, a new folder in each test
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        ProfileStore store = ProfileStore.getInstance();
        store.clearTasks();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", "0");
        store.putTask(1, "0", "Wi-Fi off", null, false, fields);
        store.putTask(2, "1", "Bluetooth on", null, false, fields);
        assertEquals(1, TaskProfileManager.saveTaskProfile("Home", "home.json"));
    }

    private static void click(Activity options, String key) {
        ListView list = options.findViewById(R.id.mylistview_choose_option);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ListItem item = (ListItem) list.getAdapter().getItem(i);
            if (item.getKey().equals(key)) {
                ((app.commands.ItemListener) options).onItemClick(item);
            }
        }
    }

    private static Intent confirmClear(Activity options) {
        click(options, "25");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(options).getResultIntent();
    }

    @Test
    public void lockedScreenClearsAndSendsEveryOtherOptionToProEdition() {
        Activity locked = Robolectric.buildActivity(ChooseTasksOptionLockedActivity.class).setup().get();
        for (String key : new String[]{"9", "10", "11", "16", "13", "14", "26", "27", "28"}) {
            click(locked, key);
            assertEquals(ProEditionActivity.class.getName(), shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(25, confirmClear(locked).getIntExtra("requestType", 0));
    }

    @Test
    public void clearAndLoadReachTheTasksTab() {
        ConfirmationActivity main = Robolectric.buildActivity(ConfirmationActivity.class).setup().get();
        Intent opened = new Intent(main, ChooseTasksOptionActivity.class);
        main.startActivityForResult(opened, 1);
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, confirmClear(Robolectric.buildActivity(ChooseTasksOptionActivity.class).setup().get()));
        assertTrue(ProfileStore.getInstance().getTasks().isEmpty());

        Intent load = new Intent().putExtra("requestMode", 3).putExtra("requestType", 10)
                .putExtra("jsonData", FileStorage.readTextFile("/profiles/tasks/home.json"));
        for (boolean append : new boolean[]{false, true}) {
            ChooseTasksOptionActivity options = Robolectric.buildActivity(ChooseTasksOptionActivity.class).setup().get();
            click(options, "10");
            shadowOf(options).receiveResult(shadowOf(options).getNextStartedActivity(), Activity.RESULT_OK, load.putExtra("isAppend", append));
            main.startActivityForResult(opened, 1);
            shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(options).getResultIntent());
        }
        assertEquals(4, ProfileStore.getInstance().getTasks().size());
        assertEquals("Bluetooth on", ProfileStore.getInstance().getTasks().get(3).getSubtitle());
        ListView tab = main.findViewById(com.zendeno.nfctools.R.id.mylistview_section3);
        assertEquals(5, tab.getAdapter().getCount());
    }

    @Test
    public void optionsOpenTheirScreensExportAllAndImportAFile() throws Exception {
        ChooseTasksOptionActivity options = Robolectric.buildActivity(ChooseTasksOptionActivity.class).setup().get();
        String[][] screens = {{"9", "SaveListTasksProfilesActivity"}, {"10", "LoadTasksProfilesActivity"}, {"11", "ManageTasksProfilesActivity"},
                {"26", "RunTasksProfilesActivity"}, {"27", "ReuseTasksProfilesActivity"}};
        for (String[] screen : screens) {
            click(options, screen[0]);
            assertEquals(getClass().getPackage().getName() + "." + screen[1], shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        }

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(options, "16");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

        click(options, "13");
        Intent picker = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(app.getCacheDir(), "tasks.json");
        Files.write(file.toPath(), ("[" + FileStorage.readTextFile("/profiles/tasks/home.json") + "]").getBytes());
        shadowOf(options).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent importIntent = shadowOf(options).getNextStartedActivity();
        assertEquals(ImportTasksProfilesActivity.class.getName(), importIntent.getComponent().getClassName());
        assertTrue(importIntent.getStringExtra("jsonData").contains("Home"));

        click(options, "28");
        assertEquals(app.getString(R.string.warning_tasker), ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + COMPANION, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void tasksReadFromATagReplaceTheList() {
        ActivityController<ChooseTasksOptionActivity> controller = Robolectric.buildActivity(ChooseTasksOptionActivity.class).setup();
        // The form the Tasks tab writes: one external record with the tasks' configs
        NdefRecord tasks = NdefRecord.createExternal(COMPANION, "tasks", "[{\"requestType\":\"2\",\"itemTask\":\"1\"}]".getBytes());
        StandInTag tag = new StandInTag(new NdefMessage(tasks));
        controller.newIntent(tag.intent());
        assertNull(shadowOf(controller.get()).getResultIntent());
        click(controller.get(), "14");
        controller.newIntent(tag.intent());

        ConfirmationActivity main = Robolectric.buildActivity(ConfirmationActivity.class).setup().get();
        Intent opened = new Intent(main, ChooseTasksOptionActivity.class);
        main.startActivityForResult(opened, 1);
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, shadowOf(controller.get()).getResultIntent());
        assertEquals(1, ProfileStore.getInstance().getTasks().size());
        assertEquals("2", ProfileStore.getInstance().getTasks().get(0).getMetadata().get("requestType"));
        assertEquals("1", ProfileStore.getInstance().getTasks().get(0).getMetadata().get("itemTask"));
    }

    // The run action of the second task row's dialog
    private static void runSecondRow(ConfirmationActivity main) {
        ListView tab = main.findViewById(com.zendeno.nfctools.R.id.mylistview_section3);
        tab.getAdapter().getView(1, null, tab).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        ShadowLooper.idleMainLooper();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void taskRowRunsItsTaskThroughTheCompanion() {
        ConfirmationActivity main = Robolectric.buildActivity(ConfirmationActivity.class).setup().get();
        runSecondRow(main);
        assertEquals(app.getString(R.string.warning_tasker), ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + COMPANION, shadowOf(app).getNextStartedActivity().getDataString());

        PackageInfo info = new PackageInfo();
        info.packageName = COMPANION;
        shadowOf(app.getPackageManager()).installPackage(info);
        runSecondRow(main);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(COMPANION + ".LAUNCH_PROFILE", launch.getAction());
        ArrayList<HashMap<String, Object>> tasks = (ArrayList<HashMap<String, Object>>) launch.getSerializableExtra("TasksProfile");
        assertEquals(1, tasks.size());
        assertEquals("2", tasks.get(0).get("requestType"));
        assertEquals("1", tasks.get(0).get("itemTask"));
    }
}
