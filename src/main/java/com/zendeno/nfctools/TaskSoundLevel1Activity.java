package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSoundLevel1Activity extends TaskSoundLevelActivity
{
	public TaskSoundLevel1Activity()
	{
		super(TaskType.TASK_SOUND_LEVEL_1.value);
	}
}
