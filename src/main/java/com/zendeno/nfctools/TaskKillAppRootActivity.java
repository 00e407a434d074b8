package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Kill application (root) screen: TaskKillApp's screen under its own task type.
 */
public class TaskKillAppRootActivity extends TaskKillAppActivity {
    public TaskKillAppRootActivity() {
        taskType = TaskType.TASK_MISC_KILL_APP_ROOT.value;
    }
}
