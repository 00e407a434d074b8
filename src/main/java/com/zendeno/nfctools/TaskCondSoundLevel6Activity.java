package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskCondSoundLevel6Activity extends TaskCondSoundLevelActivity {

    public TaskCondSoundLevel6Activity() {
        conditionType = TaskType.TASK_COND_IS_SOUND_LEVEL_6.value;
    }
}
