package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

/**
 * Edits an adaptive brightness task: disable, enable or toggle.
 */
public class TaskAdaptiveBrightnessActivity extends BaseActivity
{
	// Set by the speaker, sound mode, call log and Do Not Disturb subclasses, which share this screen
	int requestType = TaskType.TASK_SCREEN_ADAPTIVE_BRIGHTNESS.value;
	int layoutId = R.layout.task_adaptive_brightness;
	int arrayId = ArrayResourceIds.state_arrays;
	private Spinner spinner;
	private boolean itemUpdate = false;
	private String itemHash = null;

	private HashMap<String, String> buildFields()
	{
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(spinner.getSelectedItemPosition()));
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
				ViewValueBinder.setSpinnerValue(spinner, itemFields.get("field1"));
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
		setContentView(layoutId);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);

		spinner = (Spinner) findViewById(IdResources.state_spinner);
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
		// The task value is the spinner position, the description its entry in the spinner's array.
		int position = spinner.getSelectedItemPosition();
		Intent intent = new Intent();
		intent.putExtra("requestMode", 2);
		intent.putExtra("requestType", requestType);
		intent.putExtra("itemTask", String.valueOf(position));
		intent.putExtra("itemDescription", getResources().getStringArray(arrayId)[position]);
		intent.putExtra("itemHash", itemHash);
		intent.putExtra("itemUpdate", itemUpdate);
		intent.putExtra("itemFields", buildFields());
		setResult(Activity.RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
