package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import java.text.DateFormatSymbols;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

/**
 * Edits an alarm task: the time, an optional title and the week days it repeats on.
 */
public class TaskAlarmSetActivity extends BaseActivity
{
	private static final int requestType = TaskType.TASK_ALARM_SET.value;
	// toggleButton0 .. toggleButton6 are Sunday .. Saturday, the day numbers 1 .. 7 of Calendar
	private static final int[] dayButtonIds = {IdResources.toggleButton0, IdResources.toggleButton1, IdResources.toggleButton2,
			IdResources.toggleButton3, IdResources.toggleButton4, IdResources.toggleButton5, IdResources.toggleButton6};
	private TimePicker timePicker;
	private EditText alarmTitleField;
	private final ToggleButton[] dayButtons = new ToggleButton[7];
	private boolean itemUpdate = false;
	private String itemHash = null;

	private HashMap<String, String> buildFields()
	{
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(timePicker.getCurrentHour()));
		fields.put("field2", String.valueOf(timePicker.getCurrentMinute()));
		fields.put("field3", alarmTitleField.getText().toString());
		for (int i = 0; i < 7; i++)
		{
			fields.put("field" + (i + 4), String.valueOf(dayButtons[i].isChecked()));
		}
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
				ViewValueBinder.setTimePickerValue(timePicker, itemFields.get("field1"), itemFields.get("field2"));
				ViewValueBinder.setEditTextValue(alarmTitleField, itemFields.get("field3"));
				for (int i = 0; i < 7; i++)
				{
					ViewValueBinder.setToggleButtonValue(dayButtons[i], itemFields.get("field" + (i + 4)));
				}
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
		setContentView(R.layout.task_alarm_set);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);

		timePicker = (TimePicker) findViewById(IdResources.myTimePicker);
		timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(this));
		alarmTitleField = (EditText) findViewById(IdResources.myAlarmTitle);
		String[] dayNames = new DateFormatSymbols().getShortWeekdays();
		for (int i = 0; i < 7; i++)
		{
			dayButtons[i] = (ToggleButton) findViewById(dayButtonIds[i]);
			dayButtons[i].setText(dayNames[i + 1]);
			dayButtons[i].setTextOn(dayNames[i + 1]);
			dayButtons[i].setTextOff(dayNames[i + 1]);
		}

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
		// The task is "hour|minute|title|days", days being the Calendar numbers of the checked days
		// joined by commas (empty for a one-time alarm), for example "7|30|Work|2,3,4,5,6".
		String[] dayNames = new DateFormatSymbols().getShortWeekdays();
		StringBuilder days = new StringBuilder();
		StringBuilder dayLabels = new StringBuilder();
		for (int i = 0; i < 7; i++)
		{
			if (dayButtons[i].isChecked())
			{
				days.append(days.length() == 0 ? "" : ",").append(i + 1);
				dayLabels.append(" ").append(dayNames[i + 1]);
			}
		}
		int hour = timePicker.getCurrentHour();
		int minute = timePicker.getCurrentMinute();
		String title = alarmTitleField.getText().toString();
		String description = String.format("%02d:%02d", hour, minute) + dayLabels;
		if (!title.isEmpty())
		{
			description += " - " + title;
		}
		returnTask(hour + "|" + minute + "|" + title + "|" + days, description);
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
