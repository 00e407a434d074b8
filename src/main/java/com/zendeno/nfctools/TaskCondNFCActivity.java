package com.zendeno.nfctools;

/**
 * Editor screen for the NFC state condition.
 */
public class TaskCondNFCActivity extends TaskCondWifiActivity {
    public TaskCondNFCActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_NFC.value;
        layoutId = R.layout.task_cond_nfc;
    }
}
