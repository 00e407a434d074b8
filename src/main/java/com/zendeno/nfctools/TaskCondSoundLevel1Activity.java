package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskCondSoundLevel1Activity extends TaskCondSoundLevelActivity {

    public TaskCondSoundLevel1Activity() {
        conditionType = TaskType.TASK_COND_IS_SOUND_LEVEL_1.value;
    }
}
