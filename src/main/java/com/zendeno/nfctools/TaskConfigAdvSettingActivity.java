package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

/**
 * Edits an advanced setting task: the settings table (system, secure, global), the setting name and
 * the value to write, which ChooseSettingParamsActivity can fill from the current settings.
 */
public class TaskConfigAdvSettingActivity extends BaseActivity
{
	private static final int requestType = TaskType.TASK_CONFIG_ADV_SETTING.value;
	private static final int REQUEST_SETTING = 1;
	private Spinner typeSpinner;
	private EditText settingNameField;
	private EditText settingValueField;
	private boolean itemUpdate = false;
	private String itemHash = null;

	private HashMap<String, String> buildFields()
	{
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(typeSpinner.getSelectedItemPosition()));
		fields.put("field2", settingNameField.getText().toString());
		fields.put("field3", settingValueField.getText().toString());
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
				ViewValueBinder.setSpinnerValue(typeSpinner, itemFields.get("field1"));
				ViewValueBinder.setEditTextValue(settingNameField, itemFields.get("field2"));
				ViewValueBinder.setEditTextValue(settingValueField, itemFields.get("field3"));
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
		setContentView(R.layout.task_config_adv_setting);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);

		typeSpinner = (Spinner) findViewById(IdResources.state_spinner);
		settingNameField = (EditText) findViewById(IdResources.mySettingName);
		settingValueField = (EditText) findViewById(IdResources.mySettingValue);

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

	public void onSelectSettingButtonClick(View v)
	{
		startActivityForResult(new Intent(this, ChooseSettingParamsActivity.class), REQUEST_SETTING);
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

	/**
	 * The picker returns typeParam ("0", "1" or "2", the spinner position), NameParam and
	 * ValueParam.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SETTING && resultCode == RESULT_OK && data != null)
		{
			ViewValueBinder.setSpinnerValue(typeSpinner, data.getStringExtra("typeParam"));
			ViewValueBinder.setEditTextValue(settingNameField, data.getStringExtra("NameParam"));
			ViewValueBinder.setEditTextValue(settingValueField, data.getStringExtra("ValueParam"));
		}
	}

	public void onValidateButtonClick(View v)
	{
		// The task is "type|name|value", for example "0|screen_off_timeout|60000".
		String name = settingNameField.getText().toString().trim();
		String value = settingValueField.getText().toString();
		if (name.isEmpty())
		{
			ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
			return;
		}
		int type = typeSpinner.getSelectedItemPosition();
		String typeName = getResources().getStringArray(ArrayResourceIds.task_config_adv_setting_mode_arrays)[type];
		returnTask(type + "|" + name + "|" + value, typeName + " : " + name + " = " + value);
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
