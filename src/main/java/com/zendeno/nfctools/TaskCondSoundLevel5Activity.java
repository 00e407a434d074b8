package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskCondSoundLevel5Activity extends TaskCondSoundLevelActivity {

    public TaskCondSoundLevel5Activity() {
        conditionType = TaskType.TASK_COND_IS_SOUND_LEVEL_5.value;
    }
}
