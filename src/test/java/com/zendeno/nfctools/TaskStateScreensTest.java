package com.zendeno.nfctools;

import static com.zendeno.nfctools.TaskScreens.a;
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

    // {screen, type, itemTask, description, view id, value...}
    @Test
    public void otherChoiceScreensGiveTheirTaskAndReopen() {
        Object[][] rows = {
                {TaskDoNotDisturbPlusActivity.class, TaskType.TASK_SOUND_DO_NOT_DISTURB_PLUS.value, "1",
                        a(ArrayResourceIds.task_donotdisturb_plus_array, 1), IdResources.state_spinner, 1},
                {TaskSpeakTimeActivity.class, TaskType.TASK_MISC_SPEAK_TIME.value, "1", a(ArrayResourceIds.task_speak_time_lang_arrays, 1),
                        IdResources.my_lang_spinner, 1},
                {TaskRunToolActivity.class, TaskType.TASK_RUN_TOOL.value, "1", a(R.array.task_run_tool_arrays, 1), IdResources.mySpinner, 1},
                {TaskRollDiceActivity.class, TaskType.TASK_ROLL_DICE.value, "2|6", "2 x D6",
                        IdResources.state_spinner1, 1, IdResources.state_spinner2, 1},
        };
        for (Object[] row : rows) {
            TaskScreens.check(row);
        }
    }
}
