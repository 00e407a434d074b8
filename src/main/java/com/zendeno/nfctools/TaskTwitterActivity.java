package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Editor screen for a Twitter task: the task is the message to tweet.
 */
public class TaskTwitterActivity extends TaskDialogActivity {

    public TaskTwitterActivity() {
        dialogTaskType = TaskType.TASK_MISC_TWITTER.value;
        layoutId = R.layout.task_twitter;
        fieldIds = new int[]{IdResources.myMessage};
        requiredFields = new int[]{0};
        emptyFieldError = StringResources.err_text_is_empty;
    }
}
