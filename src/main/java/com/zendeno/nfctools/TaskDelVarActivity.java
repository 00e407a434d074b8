package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Editor screen for a task that deletes a variable: the task is its name, typed or picked from the
 * variables list.
 */
public class TaskDelVarActivity extends TaskDialogActivity {

    public TaskDelVarActivity() {
        dialogTaskType = TaskType.TASK_MISC_DELVAR.value;
        layoutId = R.layout.task_delvar;
        fieldIds = new int[]{IdResources.myVar};
        requiredFields = new int[]{0};
    }
}
