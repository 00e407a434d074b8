package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Bluetooth unpair screen: TaskBluetoothDeviceConnect's screen under its own task type.
 */
public class TaskBluetoothDeviceUnpairActivity extends TaskBluetoothDeviceConnectActivity {
    public TaskBluetoothDeviceUnpairActivity() {
        taskType = TaskType.TASK_BLUETOOTH_DEVICE_UNPAIR.value;
    }
}
