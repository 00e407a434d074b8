package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Editor screen for a task that sets a variable: the task is "name|value".
 */
public class TaskEditVarActivity extends TaskDialogActivity {

    public TaskEditVarActivity() {
        dialogTaskType = TaskType.TASK_MISC_EDITVAR.value;
        layoutId = R.layout.task_editvar;
        fieldIds = new int[]{IdResources.myVar, IdResources.myValue};
        requiredFields = new int[]{0};
        descriptionSeparator = " = ";
    }
}
