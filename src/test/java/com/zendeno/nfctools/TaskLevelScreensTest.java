package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskLevelScreensTest {

    @Test
    public void levelInPercentIsTheTaskAndReopens() {
        TaskSoundLevel1Activity screen = TaskScreens.open(TaskSoundLevel1Activity.class, null);
        ((SeekBar) screen.findViewById(IdResources.seekBarSoundLevel)).setProgress(40);
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_SOUND_LEVEL_1.value);
        assertEquals("40", data.getStringExtra("itemTask"));
        assertEquals("40 %", data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskSoundLevel1Activity.class, data);
    }

    @Test
    public void beepFrequencyAndDurationAreTheTaskAndZeroIsRefused() {
        TaskScreens.check(TaskBeepActivity.class, TaskType.TASK_SOUND_BEEP.value, "440|200",
                "440 " + TaskScreens.s(StringResources.task_beep_hz) + " - 200 ms", IdResources.seekBarFreq, 440, IdResources.seekBarDuration, 200);
        TaskScreens.refused(TaskBeepActivity.class, StringResources.err_some_fields_are_incorrect, IdResources.seekBarFreq, 0);
    }
}
