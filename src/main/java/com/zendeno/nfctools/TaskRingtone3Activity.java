package com.zendeno.nfctools;

import android.media.RingtoneManager;

import cyvitia.TaskType;

public class TaskRingtone3Activity extends TaskRingtone1Activity
{
    public TaskRingtone3Activity()
    {
        super(TaskType.TASK_SOUND_RINGTONE3.value, RingtoneManager.TYPE_ALARM, StringResources.task_ringtone_3_description);
    }
}
