package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskTextScreensTest {

    @Test
    public void titleAndMessageAreTheTaskAndReopen() {
        TaskDialogActivity screen = TaskScreens.open(TaskDialogActivity.class, null);
        ((EditText) screen.findViewById(IdResources.myTitle)).setText("Hi");
        ((EditText) screen.findViewById(IdResources.myMessage)).setText("There");
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_DIALOG.value);
        assertEquals("Hi|There", data.getStringExtra("itemTask"));
        assertEquals("Hi\nThere", data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskDialogActivity.class, data);
    }

    @Test
    public void emptyMessageIsRefused() {
        TaskDialogActivity screen = TaskScreens.open(TaskDialogActivity.class, null);
        ((EditText) screen.findViewById(IdResources.myTitle)).setText("Hi");
        screen.onValidateButtonClick(null);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(StringResources.err_some_fields_are_empty), ShadowToast.getTextOfLatestToast());
    }
}
