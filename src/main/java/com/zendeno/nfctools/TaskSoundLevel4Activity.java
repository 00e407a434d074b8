package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSoundLevel4Activity extends TaskSoundLevelActivity
{
	public TaskSoundLevel4Activity()
	{
		super(TaskType.TASK_SOUND_LEVEL_4.value);
	}
}
