package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Screen for choosing a directional pad key to send as a task: TaskNumPad's screen with the D-pad keys.
 */
public class TaskDPadActivity extends TaskNumPadActivity {
    public TaskDPadActivity() {
        requestType = TaskType.TASK_DPAD.value;
        layoutId = R.layout.task_dpad;
        namesArrayId = ArrayResourceIds.keycodes_dpad_names;
        valuesArrayId = ArrayResourceIds.keycodes_dpad_values;
    }
}
