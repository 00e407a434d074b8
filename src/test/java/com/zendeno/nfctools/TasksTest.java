package com.zendeno.nfctools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.commands.ListItem;
import com.zendeno.libs.commons.TaskRegistry;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Test
    public void settingsTaskScreenReturnsItsTaskToTheList() {
        ActivityController<ChooseTaskSettingsActivity> c = Robolectric.buildActivity(ChooseTaskSettingsActivity.class).setup();
        ListItem row = new ListItem();
        row.setTag("1");
        row.setTitle("Wi-Fi");
        c.get().onItemClick(row);
        Intent data = Shadows.shadowOf(c.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(c.get()).getResultCode());
        assertEquals(TaskType.TASK_CONFIG_OPEN_SETTINGS.value, data.getIntExtra("requestType", 0));
        assertEquals("1", data.getStringExtra("itemTask"));
        assertSame(ChooseTaskSettingsActivity.class, TaskRegistry.getActivityClass(TaskType.fromValue(data.getIntExtra("requestType", 0))));
    }

    @Test
    public void typeLookupAndChooserRows() {
        assertSame(TaskType.TASK_WIFI_STATE, TaskType.fromValue(TaskType.TASK_WIFI_STATE.value));
        assertNull(TaskType.fromValue(0));
        assertEquals(TaskType.TASK_WIFI_STATE.value, TaskRegistry.createTaskItem(TaskType.TASK_WIFI_STATE).getTypeId());
    }

    @Test
    public void proTaskOpensProEditionWithoutLicence() {
        ProfileStore store = ProfileStore.getInstance();
        store.saveLicenseCheck(RuntimeEnvironment.getApplication(), false);
        assertSame(ProEditionActivity.class, TaskRegistry.getActivityClass(TaskType.TASK_NETWORK_WOL));
        store.saveLicenseCheck(RuntimeEnvironment.getApplication(), true);
        assertSame(TaskWOLActivity.class, TaskRegistry.getActivityClass(TaskType.TASK_NETWORK_WOL));
        store.saveLicenseCheck(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void listUpdatesByHashAndMoves() {
        ProfileStore store = ProfileStore.getInstance();
        store.clearTasks();
        store.putTask(1, "0", "off", "a", false, new HashMap<>());
        store.putTask(2, "1", "on", "b", false, new HashMap<>());
        store.putTask(1, "1", "on", "a", true, new HashMap<>());
        assertEquals(2, store.getTasks().size());
        assertEquals("1", store.getTasks().get(0).getMetadata().get("itemTask"));
        store.moveTask(0, 1);
        assertEquals("a", store.getTasks().get(1).getKey());
        store.moveTask(1, 1);
        assertEquals("a", store.getTasks().get(1).getKey());
        store.duplicateTask(0);
        assertEquals(3, store.getTasks().size());
        assertNotEquals("b", store.getTasks().get(1).getKey());
    }
}
