package com.zendeno.nfctools;

/**
 * Editor screen for the wired headset condition (plugged in or not).
 */
public class TaskCondWiredHeadsetActivity extends TaskCondWifiActivity {
    public TaskCondWiredHeadsetActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_WIRED_HEADSET.value;
        layoutId = R.layout.task_cond_wired_headset;
        statesArrayId = ArrayResourceIds.cond_wired_headset_arrays;
    }
}
