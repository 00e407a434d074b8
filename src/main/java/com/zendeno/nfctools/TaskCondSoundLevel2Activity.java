package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskCondSoundLevel2Activity extends TaskCondSoundLevelActivity {

    public TaskCondSoundLevel2Activity() {
        conditionType = TaskType.TASK_COND_IS_SOUND_LEVEL_2.value;
    }
}
