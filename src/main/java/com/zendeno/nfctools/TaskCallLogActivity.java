package com.zendeno.nfctools;

import cyvitia.TaskType;

/**
 * Edits a call log task: the action on the call log chosen in the spinner.
 */
public class TaskCallLogActivity extends TaskAdaptiveBrightnessActivity
{
	public TaskCallLogActivity()
	{
		requestType = TaskType.TASK_MOBILE_CALL_LOG.value;
		layoutId = R.layout.task_call_log;
		arrayId = ArrayResourceIds.task_call_log_action_arrays;
	}
}
