package com.zendeno.nfctools;

import android.media.RingtoneManager;

import cyvitia.TaskType;

public class TaskRingtone2Activity extends TaskRingtone1Activity
{
    public TaskRingtone2Activity()
    {
        super(TaskType.TASK_SOUND_RINGTONE2.value, RingtoneManager.TYPE_NOTIFICATION, StringResources.task_ringtone_2_description);
    }
}
