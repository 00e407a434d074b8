package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;

import cyvitia.TaskType;

/**
 * Edits a Do Not Disturb task that sets the interruption filter chosen in the spinner.
 */
public class TaskDoNotDisturbPlusActivity extends TaskAdaptiveBrightnessActivity
{
	public TaskDoNotDisturbPlusActivity()
	{
		requestType = TaskType.TASK_SOUND_DO_NOT_DISTURB_PLUS.value;
		layoutId = R.layout.task_donotdisturb_plus;
		arrayId = ArrayResourceIds.task_donotdisturb_plus_array;
	}

	/**
	 * Opens the system screen granting access to the Do Not Disturb policy, which the filter
	 * change needs.
	 */
	public void onNotificationPolicyButtonClick(View v)
	{
		try
		{
			startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
		}
		catch (Exception e)
		{
			com.zendeno.libs.commons.ToastUtils.showToastOnUiThread(this, getString(StringResources.error));
		}
	}
}
