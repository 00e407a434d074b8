package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskStateScreensTest {

    @Test
    public void chosenStateIsTheTaskAndReopens() {
        TaskAdaptiveBrightnessActivity screen = TaskScreens.open(TaskAdaptiveBrightnessActivity.class, null);
        ((Spinner) screen.findViewById(IdResources.state_spinner)).setSelection(2);
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_SCREEN_ADAPTIVE_BRIGHTNESS.value);
        assertEquals("2", data.getStringExtra("itemTask"));
        assertEquals(screen.getResources().getStringArray(ArrayResourceIds.state_arrays)[2], data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskAdaptiveBrightnessActivity.class, data);
    }
}
