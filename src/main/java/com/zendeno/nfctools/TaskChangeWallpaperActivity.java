package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * TASK_SCREEN_CHANGE_WALLPAPER task: the path of the image file, picked as TaskPlaySound picks its file.
 */
public class TaskChangeWallpaperActivity extends TaskPlaySoundActivity {
    public TaskChangeWallpaperActivity() {
        taskType = TaskType.TASK_SCREEN_CHANGE_WALLPAPER.value;
        layoutId = R.layout.task_change_wallpaper;
        selectTitle = R.string.task_change_wallpaper_select;
    }
}
