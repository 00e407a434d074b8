package com.zendeno.nfctools;

/**
 * Editor screen for the Android Beam state condition.
 */
public class TaskCondBeamActivity extends TaskCondWifiActivity {
    public TaskCondBeamActivity() {
        conditionType = cyvitia.TaskType.TASK_COND_IS_NFC_BEAM.value;
        layoutId = R.layout.task_cond_beam;
    }
}
