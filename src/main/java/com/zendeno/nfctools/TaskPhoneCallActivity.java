package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskPhoneCallActivity extends TaskTelActivity {

    public TaskPhoneCallActivity() {
        telTaskType = TaskType.TASK_MISC_PHONE_CALL.value;
    }
}
