package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Edits a sound mode task: the ringer mode chosen in the spinner (silent, vibrate, normal).
 */
public class TaskSoundModeActivity extends TaskAdaptiveBrightnessActivity
{
	public TaskSoundModeActivity()
	{
		requestType = TaskType.TASK_SOUND_MODE.value;
		layoutId = R.layout.task_sound_mode;
		arrayId = ArrayResourceIds.sound_profile_arrays;
	}
}
