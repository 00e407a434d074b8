package com.zendeno.nfctools;

import cyvitia.TaskType;

public class TaskSoundLevel5Activity extends TaskSoundLevelActivity
{
	public TaskSoundLevel5Activity()
	{
		super(TaskType.TASK_SOUND_LEVEL_5.value);
	}
}
