package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Run Tasker task: the name of the Tasker task to run.
 */
public class TaskTaskerActivity extends TaskHTTPPOSTActivity {

    public TaskTaskerActivity() {
        taskType = TaskType.TASK_RUN_TASKER.value;
        layoutId = R.layout.task_run_tasker;
        fieldIds = new int[]{IdResources.myTaskerTaskRecord};
        titleIds = null;
        emptyFieldError = StringResources.err_text_is_empty;
    }
}
