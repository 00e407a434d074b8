package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskCondSoundLevel7Activity extends TaskCondSoundLevelActivity {

    public TaskCondSoundLevel7Activity() {
        conditionType = TaskType.TASK_COND_IS_SOUND_LEVEL_7.value;
    }
}
