package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSoundLevel2Activity extends TaskSoundLevelActivity
{
	public TaskSoundLevel2Activity()
	{
		super(TaskType.TASK_SOUND_LEVEL_2.value);
	}
}
