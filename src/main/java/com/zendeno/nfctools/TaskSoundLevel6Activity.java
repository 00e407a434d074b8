package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSoundLevel6Activity extends TaskSoundLevelActivity
{
	public TaskSoundLevel6Activity()
	{
		super(TaskType.TASK_SOUND_LEVEL_6.value);
	}
}
