package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSendSMSActivity extends TaskSMSActivity {

    public TaskSendSMSActivity() {
        smsTaskType = TaskType.TASK_MISC_SEND_SMS.value;
    }
}
