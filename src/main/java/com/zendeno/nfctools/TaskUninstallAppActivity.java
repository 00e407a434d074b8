package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Uninstall application screen: TaskEnableApp's screen under its own task type.
 */
public class TaskUninstallAppActivity extends TaskEnableAppActivity {
    public TaskUninstallAppActivity() {
        taskType = TaskType.TASK_MISC_UNINSTALL_APP.value;
    }
}
