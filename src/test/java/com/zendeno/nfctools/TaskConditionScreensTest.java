package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskConditionScreensTest {

    // State 1 and include (the default) read as binary "11"
    @Test
    public void stateAndIncludeGiveTheConditionAndReopen() {
        TaskCondWifiActivity screen = TaskScreens.open(TaskCondWifiActivity.class, null);
        ((Spinner) screen.findViewById(IdResources.state_spinner)).setSelection(1);
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_COND_WIFI.value);
        assertEquals("3", data.getStringExtra("itemTask"));
        assertEquals(screen.getResources().getStringArray(ArrayResourceIds.states_cond_arrays)[1] + " : "
                + screen.getString(StringResources.cond_desc_include), data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskCondWifiActivity.class, data);
    }
}
