package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Editor screen for a proximity search task: the task is the keyword searched around the device.
 */
public class TaskProximitySearchActivity extends TaskDialogActivity {

    public TaskProximitySearchActivity() {
        dialogTaskType = TaskType.TASK_MISC_GEO_SEARCH.value;
        layoutId = R.layout.task_proximity_search;
        fieldIds = new int[]{IdResources.myKeyword};
        requiredFields = new int[]{0};
    }
}
