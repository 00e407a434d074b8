package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Open URL/URI task: the address the task opens.
 */
public class TaskURLURIActivity extends TaskHTTPPOSTActivity {

    public TaskURLURIActivity() {
        taskType = TaskType.TASK_LAUNCH_URL.value;
        layoutId = R.layout.task_launch_uri;
        fieldIds = new int[]{IdResources.myURIRecord};
        titleIds = null;
        emptyFieldError = StringResources.err_incorrect_url;
    }
}
