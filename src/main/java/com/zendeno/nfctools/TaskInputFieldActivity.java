package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Editor screen for an input field task: a dialog with a title and a message asks for a text that
 * goes into the named variable. The task is "title|message|variable".
 */
public class TaskInputFieldActivity extends TaskDialogActivity {

    public TaskInputFieldActivity() {
        dialogTaskType = TaskType.TASK_MISC_INPUT_FIELD.value;
        layoutId = R.layout.task_input_field;
        fieldIds = new int[]{IdResources.myTitle, IdResources.myMessage, IdResources.myVar};
        requiredFields = new int[]{2};
    }
}
