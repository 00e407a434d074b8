package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskCondSoundLevel3Activity extends TaskCondSoundLevelActivity {

    public TaskCondSoundLevel3Activity() {
        conditionType = TaskType.TASK_COND_IS_SOUND_LEVEL_3.value;
    }
}
