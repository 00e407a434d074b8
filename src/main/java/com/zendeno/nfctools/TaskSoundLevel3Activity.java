package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSoundLevel3Activity extends TaskSoundLevelActivity
{
	public TaskSoundLevel3Activity()
	{
		super(TaskType.TASK_SOUND_LEVEL_3.value);
	}
}
