package com.zendeno.nfctools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefRecord;
import android.widget.ListView;

import app.commands.ListItem;
import app.libs.nfc.core.NfcReader;
import app.libs.nfc.core.NfcTag;
import com.zendeno.apps.nfctools.se.AppStartTest;
import com.zendeno.libs.core.ProfileStore;
import nfcstandin.StandInTag;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TasksWriteTest {

    // "Add a task", then the settings task screen's result for the row
    private static void addTask(Activity main, String setting) {
        ListView list = main.findViewById(R.id.mylistview_section3);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        ShadowActivity shadow = Shadows.shadowOf(main);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        ChooseTaskSettingsActivity screen = Robolectric.buildActivity(ChooseTaskSettingsActivity.class).setup().get();
        ListItem row = new ListItem();
        row.setTag(setting);
        row.setTitle(setting);
        screen.onItemClick(row);
        shadow.receiveResult(chooser, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
    }

    @Test
    public void twoTasksAreWrittenAndReadBack() throws Exception {
        ProfileStore.getInstance().clearTasks();
        Activity main = AppStartTest.startFromLauncher();
        addTask(main, "1");
        addTask(main, "4");
        main.findViewById(R.id.write_tasks_button).performClick();
        StandInTag tag = new StandInTag(null);
        ReadTabTest.adapter(main).present(tag);
        assertEquals(main.getString(StringResources.write_complete), ShadowToast.getTextOfLatestToast());

        NfcTag read = new NfcTag(tag.tag());
        new NfcReader(main).readTag(read);
        NdefRecord record = read.getNdefMessage().getRecords()[0];
        assertEquals("com.zendeno.apps.nfctasks.se:tasks", new String(record.getType(), StandardCharsets.UTF_8));
        String type = ProfileStore.getInstance().getTasks().get(0).getMetadata().get("requestType");
        assertEquals("[{\"requestType\":\"" + type + "\",\"itemTask\":\"1\"},{\"requestType\":\"" + type + "\",\"itemTask\":\"4\"}]",
                new String(record.getPayload(), StandardCharsets.UTF_8));
    }
}
