package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskWearNotificationActivity extends TaskDialogActivity {

    public TaskWearNotificationActivity() {
        dialogTaskType = TaskType.TASK_MISC_WEAR_NOTIFICATION.value;
    }
}
