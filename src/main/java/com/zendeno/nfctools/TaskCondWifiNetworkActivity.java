package com.zendeno.nfctools;

import android.view.View;

/**
 * Editor screen for the connected Wi-Fi network condition (by SSID).
 */
public class TaskCondWifiNetworkActivity extends TaskCondDeviceConnectedActivity {
    public TaskCondWifiNetworkActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_WIFI_NETWORK.value;
        layoutId = R.layout.task_cond_wifi_network;
        titleId = StringResources.task_cond_wifi_network_ssid;
        fieldId = IdResources.mySSID;
        resultKey = "WiFiSSID";
        pickerAction = "SELECT_WIFI_NETWORK";
    }

    // Picks a known network
    public void onSelectWiFiSSIDClick(View view) {
        onSelectBluetoothDeviceClick(view);
    }
}
