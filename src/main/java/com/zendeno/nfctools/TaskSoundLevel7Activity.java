package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSoundLevel7Activity extends TaskSoundLevelActivity
{
	public TaskSoundLevel7Activity()
	{
		super(TaskType.TASK_SOUND_LEVEL_7.value);
	}
}
