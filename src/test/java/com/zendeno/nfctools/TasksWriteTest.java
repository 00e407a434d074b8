package com.zendeno.nfctools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefRecord;
import android.widget.ListView;
import android.widget.Spinner;

import app.commands.ListItem;
import app.libs.nfc.core.NfcReader;
import app.libs.nfc.core.NfcTag;
import com.zendeno.apps.nfctools.se.AppStartTest;
import com.zendeno.apps.nfctools.se.ChooseTasksOptionActivity;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.TaskProfileManager;
import com.zendeno.libs.core.ProfileStore;
import cyvitia.TaskType;
import nfcstandin.StandInTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TasksWriteTest {

    // "Add a task", then a state screen's result for the row
    private static void addTask(Activity main, Class<? extends Activity> screenClass, int state) {
        ListView list = main.findViewById(R.id.mylistview_section3);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        ShadowActivity shadow = Shadows.shadowOf(main);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        ((Spinner) screen.findViewById(IdResources.state_spinner)).setSelection(state);
        screen.findViewById(IdResources.btn2).performClick();
        shadow.receiveResult(chooser, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
    }

    @Test
    public void tasksWrittenToATagAreImportedBackAsTheyWere() throws Exception {
        ProfileStore store = ProfileStore.getInstance();
        store.clearTasks();
        Activity main = AppStartTest.startFromLauncher();
        main.findViewById(R.id.write_tasks_button).performClick();
        assertEquals(main.getString(StringResources.write_button_before), ShadowToast.getTextOfLatestToast());
        addTask(main, TaskWifiStateActivity.class, 1);
        addTask(main, TaskBluetoothStateActivity.class, 0);
        main.findViewById(R.id.write_tasks_button).performClick();
        StandInTag tag = new StandInTag(null, 135);
        ReadTabTest.adapter(main).present(tag);
        assertEquals(main.getString(StringResources.write_complete), ShadowToast.getTextOfLatestToast());

        // The companion app reads each task's requestType and itemTask
        NfcTag read = new NfcTag(tag.tag());
        new NfcReader(main).readTag(read);
        NdefRecord record = read.getNdefMessage().getRecords()[0];
        assertEquals("com.zendeno.apps.nfctasks.se:tasks", new String(record.getType(), StandardCharsets.UTF_8));
        JSONObject wifi = new JSONArray(new String(record.getPayload(), StandardCharsets.UTF_8)).getJSONObject(0);
        assertEquals(TaskType.TASK_WIFI_STATE.value + " 1", wifi.getString("requestType") + " " + wifi.getString("itemTask"));

        // Import tasks from a tag, to the main screen
        ActivityController<ChooseTasksOptionActivity> options = Robolectric.buildActivity(ChooseTasksOptionActivity.class).setup();
        ListItem option = new ListItem();
        option.setKey("14");
        options.get().onItemClick(option);
        options.newIntent(tag.intent());
        Intent opened = new Intent(main, ChooseTasksOptionActivity.class);
        main.startActivityForResult(opened, 1);
        Shadows.shadowOf(main).receiveResult(opened, Activity.RESULT_OK, Shadows.shadowOf(options.get()).getResultIntent());
        assertEquals(2, store.getTasks().size());
        assertEquals("Enable", store.getTasks().get(0).getSubtitle());
        assertEquals("Disable", store.getTasks().get(1).getSubtitle());

        // Edit reopens the Wi-Fi screen on Enable
        ListView list = main.findViewById(R.id.mylistview_section3);
        list.getAdapter().getView(0, null, list).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        Intent edit = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(TaskWifiStateActivity.class, edit).setup().get();
        assertEquals(1, ((Spinner) screen.findViewById(IdResources.state_spinner)).getSelectedItemPosition());

        // Saved as a profile, it passes the import's check of an exported file
        assertEquals(1, TaskProfileManager.saveTaskProfile("Tag", "tag.json"));
        assertTrue(TaskProfileManager.isValidProfileArray("[" + FileStorage.readTextFile("/profiles/tasks/tag.json") + "]"));
    }
}
