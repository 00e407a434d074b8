package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskShowImageActivity extends TaskChangeWallpaperActivity {

    public TaskShowImageActivity() {
        super(TaskType.TASK_SCREEN_SHOW_IMAGE.value, R.layout.task_show_image, R.string.task_show_image_select);
    }
}
