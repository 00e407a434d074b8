/*
 * Lets the user pick a Bluetooth discoverable duration from a spinner and hands the choice back to
 * the calling activity as a result intent. onCreate inflates the layout and binds the spinner. It
 * then calls loadExtras, which restores the saved spinner position from the incoming "itemFields"
 * map when an existing item is being edited. On validate, getDurationSeconds maps the position to
 * seconds. The seconds, a description, the echoed hash and update flag, and the field map from
 * buildFields are returned with RESULT_OK.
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

public class TaskBluetoothDiscoverableActivity extends BaseActivity 
{
	/**
	 * Task code sent back as "requestType" and passed to setTaskType on every resume.
	 */
	private static final int requestType = TaskType.TASK_BLUETOOTH_DISCOVERABLE.value;
	private Spinner spinner;
	/**
	 * Both fields are copied from the launching intent and returned unchanged, so the caller can
	 * match the result to the item it asked to edit.
	 */
	private boolean itemUpdate = false;
	private String itemHash = null;
	
	/**
	 * Stores the raw spinner position, not the seconds, under "field1". loadExtras reads the same
	 * key back, so the two must stay in step.
	 */
	private HashMap<String, String> buildFields()
	{
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(spinner.getSelectedItemPosition()));
		return fields;
	}
	
	/**
	 * Maps the spinner position to seconds: position 3 gives 300 and position 6 gives 3600. Any
	 * position outside 0 to 6, including no selection, yields -1, which onValidateButtonClick
	 * treats as invalid.
	 */
	private int getDurationSeconds()
	{
		int duration = -1;
		
		switch (spinner.getSelectedItemPosition()) 
		{
		case 0:
			duration=30;break;
		case 1:
			duration=60;break;
		case 2:
			duration=120;break;
		case 3:
			duration=300;break;
		case 4:
			duration=600;break;
		case 5:
			duration=1800;break;
		case 6:
			duration=3600;break;
		default:	
			break;
		}
		
		return duration;
	}
	
	private void loadExtras() 
	{
		Intent intent = getIntent();
		itemUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");
		
		// Saved fields are restored only when editing an item that has a hash; a new item keeps
		// the layout's default selection.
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
		// No data is attached, so the caller receives only the cancel code.
		this.setResult(Activity.RESULT_CANCELED, null);
		this.finish();
		overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_bluetooth_discoverable);
		
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
		
		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);
		
		spinner = (Spinner) findViewById(IdResources.state_spinner);
		// Must run after the spinner is assigned, since loadExtras writes the saved selection into
		// it.
		loadExtras();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
			case android.R.id.home: 
				// Routes the toolbar back arrow through onBackPressed so it gets the same slide
				// transition.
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
		int duration = getDurationSeconds();
		
		if (duration != -1)
		{
			Resources resources = getResources();
			Intent intent = new Intent();
			intent.putExtra("requestMode", 2);
			intent.putExtra("requestType", requestType);
			// The task value is the seconds as text, e.g. "300" for position 3, while "itemFields"
			// keeps "3".
			intent.putExtra("itemTask", String.valueOf(duration));
			// The spinner position indexes the description array, so that array must list entries
			// in the spinner's order and be at least as long.
			intent.putExtra("itemDescription", resources.getStringArray(ArrayResourceIds.task_bluetooth_discoverable_arrays)[spinner.getSelectedItemPosition()]);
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
