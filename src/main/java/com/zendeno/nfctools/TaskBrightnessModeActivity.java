/*
 * Lets the user pick a screen brightness mode from a spinner and returns it to the calling
 * activity as a result intent. onCreate inflates the layout and binds the spinner. It then calls
 * loadExtras, which restores the saved position from the incoming "itemFields" map when an
 * existing item is being edited. On validate, the selected position becomes the task value. That
 * value is returned with RESULT_OK along with a description, the echoed hash and update flag, and
 * the field map from buildFields.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskBrightnessModeActivity extends BaseActivity 
{
	/**
	 * Task code sent back as "requestType" and passed to setTaskType on every resume.
	 */
	private static final int requestType = TaskType.TASK_SCREEN_BRIGHTNESS_MODE.value;
	private Spinner spinner;
	/**
	 * Copied from the launching intent and returned as-is, so the caller can tie the result to the
	 * item being edited.
	 */
	private boolean itemUpdate = false;
	private String itemHash = null;
	
	/**
	 * Saves the spinner position under "field1", the key loadExtras reads when the item is
	 * reopened.
	 */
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
		
		// Restoring happens only when editing an item with a hash; otherwise the layout's default
		// selection stays.
		if (itemUpdate && itemHash != null)
		{
			@SuppressWarnings("unchecked")
			HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
		
			if (itemFields!=null)
			{
				ViewValueBinder.setSpinnerValue(spinner, itemFields.get("field1"));
			}
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
	}
	
	public void onCancelButtonClick(View v) 
	{
		this.setResult(Activity.RESULT_CANCELED, null);
		this.finish();
		overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_brightness_mode);
		
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
		
		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);
		
		spinner = (Spinner) findViewById(IdResources.state_spinner);
		// Called after the spinner lookup because it sets the spinner's selection.
		loadExtras();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
			case android.R.id.home: 
				// The toolbar back arrow reuses onBackPressed for the same slide animation.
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
		// The task value is the position as text, e.g. the second entry gives "1", matching what
		// buildFields stores.
		String state = String.valueOf(spinner.getSelectedItemPosition());
		
		if (!state.isEmpty())
		{
			Resources resources = getResources();
			Intent intent = new Intent();
			intent.putExtra("requestMode", 2);
			intent.putExtra("requestType", requestType);
			intent.putExtra("itemTask", state);
			// The description is the array entry at the same position, so the array order must
			// match the spinner's and the array must be at least as long.
			intent.putExtra("itemDescription", resources.getStringArray(ArrayResourceIds.brightness_mode_arrays)[spinner.getSelectedItemPosition()]);
			intent.putExtra("itemHash",itemHash);
			intent.putExtra("itemUpdate",itemUpdate);
			intent.putExtra("itemFields", buildFields());
			this.setResult(Activity.RESULT_OK, intent);
			this.finish();
			overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
		}
		else
		{
			ToastUtils.showToastOnUiThread(this,getString(StringResources.err_some_fields_are_incorrect));
		}
	}
}
