package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Bluetooth disconnect screen: TaskBluetoothDeviceConnect's screen under its own task type.
 */
public class TaskBluetoothDeviceDisconnectActivity extends TaskBluetoothDeviceConnectActivity {
    public TaskBluetoothDeviceDisconnectActivity() {
        taskType = TaskType.TASK_BLUETOOTH_DEVICE_DISCONNECT.value;
    }
}
