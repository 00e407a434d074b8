package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskShowImageActivity extends TaskPlaySoundActivity {

    public TaskShowImageActivity() {
        taskType = TaskType.TASK_SCREEN_SHOW_IMAGE.value;
        layoutId = R.layout.task_show_image;
        selectTitle = R.string.task_show_image_select;
    }
}
