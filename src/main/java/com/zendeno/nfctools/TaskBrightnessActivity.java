package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Edits a screen brightness task: the brightness level in percent.
 */
public class TaskBrightnessActivity extends TaskSoundLevelActivity
{
	public TaskBrightnessActivity()
	{
		super(TaskType.TASK_SCREEN_BRIGHTNESS.value);
		layoutId = R.layout.task_brightness;
		seekBarId = IdResources.seekBarBrightness;
	}
}
