package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskStreetViewActivity extends TaskGeocodeActivity {

    public TaskStreetViewActivity() {
        geoTaskType = TaskType.TASK_MISC_STREETVIEW.value;
    }
}
