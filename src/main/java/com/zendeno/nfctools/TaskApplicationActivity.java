package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Launch application screen: TaskEnableApp's screen under its own task type.
 */
public class TaskApplicationActivity extends TaskEnableAppActivity {
    public TaskApplicationActivity() {
        taskType = TaskType.TASK_LAUNCH_APP.value;
    }
}
