package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskCondSoundLevel4Activity extends TaskCondSoundLevelActivity {

    public TaskCondSoundLevel4Activity() {
        conditionType = TaskType.TASK_COND_IS_SOUND_LEVEL_4.value;
    }
}
