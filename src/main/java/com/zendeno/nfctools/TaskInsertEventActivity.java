package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskInsertEventActivity extends TaskEventActivity {

    public TaskInsertEventActivity() {
        eventTaskType = TaskType.TASK_MISC_INSERT_EVENT.value;
    }
}
