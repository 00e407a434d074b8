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

    // Alarm in a delay; alarm at a time on Monday (day 2 of Calendar); a zero delay is refused
    @Test
    public void alarmsGiveTheirTaskAndReopen() {
        TaskScreens.check(TaskAlarmInActivity.class, TaskType.TASK_ALARM_IN.value, "1|30|Tea", "+01:30 - Tea",
                IdResources.numberPickerHours, 1, IdResources.numberPickerMinutes, 30, IdResources.myAlarmTitle, "Tea");
        TaskScreens.check(TaskAlarmSetActivity.class, TaskType.TASK_ALARM_SET.value, "7|30|Work|2",
                "07:30 " + new java.text.DateFormatSymbols().getShortWeekdays()[2] + " - Work",
                IdResources.myTimePicker, "7:30", IdResources.myAlarmTitle, "Work", IdResources.toggleButton1, true);
        TaskScreens.refused(TaskAlarmInActivity.class, StringResources.err_some_fields_are_incorrect, IdResources.myAlarmTitle, "Tea");
    }
}
