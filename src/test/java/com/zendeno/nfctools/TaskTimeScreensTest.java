package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskTimeScreensTest {

    @Test
    public void durationInSecondsIsTheTaskAndReopens() {
        TaskTimerSetActivity screen = TaskScreens.open(TaskTimerSetActivity.class, null);
        ((NumberPicker) screen.findViewById(IdResources.numberPickerMinutes)).setValue(1);
        ((NumberPicker) screen.findViewById(IdResources.numberPickerSeconds)).setValue(30);
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_TIMER_SET.value);
        assertEquals("90", data.getStringExtra("itemTask"));
        assertEquals("00:01:30", data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskTimerSetActivity.class, data);
    }

    @Test
    public void zeroDurationIsRefused() {
        TaskTimerSetActivity screen = TaskScreens.open(TaskTimerSetActivity.class, null);
        screen.onValidateButtonClick(null);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(StringResources.err_some_fields_are_incorrect), ShadowToast.getTextOfLatestToast());
    }
}
