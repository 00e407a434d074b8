package com.zendeno.nfctools;

/**
 * Editor screen for the paired Bluetooth device condition (by MAC address).
 */
public class TaskCondDevicePairedActivity extends TaskCondDeviceConnectedActivity {
    public TaskCondDevicePairedActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_DEVICE_PAIRED.value;
        layoutId = R.layout.task_cond_device_paired;
        titleId = StringResources.task_cond_device_paired_title;
    }
}
