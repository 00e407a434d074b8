package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Edits a speaker phone task: disable, enable or toggle.
 */
public class TaskSpeakerStateActivity extends TaskAdaptiveBrightnessActivity
{
	public TaskSpeakerStateActivity()
	{
		requestType = TaskType.TASK_SPEAKER_PHONE.value;
		layoutId = R.layout.task_speaker_state;
	}
}
