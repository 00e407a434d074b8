package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskNotificationAlertActivity extends TaskDialogActivity {

    public TaskNotificationAlertActivity() {
        dialogTaskType = TaskType.TASK_MISC_NOTIFICATION_ALERT.value;
    }
}
