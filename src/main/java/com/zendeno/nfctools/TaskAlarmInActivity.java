package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

/**
 * Edits an alarm-in task: an alarm set the given hours and minutes after the task runs, with an optional title.
 */
public class TaskAlarmInActivity extends BaseActivity
{
	private static final int requestType = TaskType.TASK_ALARM_IN.value;
	private NumberPicker hoursPicker, minutesPicker;
	private EditText alarmTitleField;
	private boolean itemUpdate = false;
	private String itemHash = null;

	private HashMap<String, String> buildFields()
	{
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(hoursPicker.getValue()));
		fields.put("field2", String.valueOf(minutesPicker.getValue()));
		fields.put("field3", alarmTitleField.getText().toString());
		return fields;
	}

	private void loadExtras()
	{
		Intent intent = getIntent();
		itemUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");

		if (itemUpdate && itemHash != null)
		{
			@SuppressWarnings("unchecked")
			HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
			if (itemFields != null)
			{
				ViewValueBinder.setNumberPickerValue(hoursPicker, itemFields.get("field1"));
				ViewValueBinder.setNumberPickerValue(minutesPicker, itemFields.get("field2"));
				ViewValueBinder.setEditTextValue(alarmTitleField, itemFields.get("field3"));
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	public void onCancelButtonClick(View v)
	{
		setResult(Activity.RESULT_CANCELED, null);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_alarm_in);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);

		hoursPicker = (NumberPicker) findViewById(IdResources.numberPickerHours);
		hoursPicker.setMinValue(0);
		hoursPicker.setMaxValue(23);
		minutesPicker = (NumberPicker) findViewById(IdResources.numberPickerMinutes);
		minutesPicker.setMinValue(0);
		minutesPicker.setMaxValue(59);
		alarmTitleField = (EditText) findViewById(IdResources.myAlarmTitle);

		loadExtras();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setTaskType(requestType);
	}

	public void onValidateButtonClick(View v)
	{
		// The task is "hours|minutes|title", for example "1|30|Tea"; a zero delay is refused.
		int hours = hoursPicker.getValue();
		int minutes = minutesPicker.getValue();
		if (hours == 0 && minutes == 0)
		{
			ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
			return;
		}
		String title = alarmTitleField.getText().toString();
		String description = String.format("+%02d:%02d", hours, minutes);
		if (!title.isEmpty())
		{
			description += " - " + title;
		}
		returnTask(hours + "|" + minutes + "|" + title, description);
	}

	private void returnTask(String task, String description)
	{
		Intent intent = new Intent();
		intent.putExtra("requestMode", 2);
		intent.putExtra("requestType", requestType);
		intent.putExtra("itemTask", task);
		intent.putExtra("itemDescription", description);
		intent.putExtra("itemHash", itemHash);
		intent.putExtra("itemUpdate", itemUpdate);
		intent.putExtra("itemFields", buildFields());
		setResult(Activity.RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
