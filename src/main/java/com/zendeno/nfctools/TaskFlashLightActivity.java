/*
 * Lets the user pick a flashlight state from a spinner and returns it to the calling activity as a
 * result Intent. On creation the activity inflates its layout, applies the orientation from
 * ProfileStore and installs the toolbar. When it is editing an existing item, it then restores the
 * spinner from the "itemFields" extra. The validate button sends the selected position, its label
 * and a fields map, and the caller can pass that map back on a later edit. Cancel returns
 * RESULT_CANCELED, and every exit plays the same slide-right transition.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskFlashLightActivity extends BaseActivity {

	/**
	 * Task type id, sent back as "requestType" and also passed to setTaskType on every resume.
	 */
	private final static int taskType = TaskType.TASK_TOGGLE_FLASHLIGHT.value;

	/**
	 * Read from the launching Intent in restoreItemState and echoed unchanged into the result, so
	 * the caller can match an edit to its existing item.
	 */
	private boolean isUpdate = false;
	private String itemHash = null;

	private Spinner stateSpinner;

	/**
	 * Builds the map that restoreItemState reads back: "field1" holds the spinner position as
	 * text, so the third entry gives "2".
	 */
	private HashMap<String,String> buildFieldsMap() {
		HashMap<String,String> fieldsMap = new HashMap<String,String>();
		fieldsMap.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
		return fieldsMap;
	}

	private void restoreItemState() {
		Intent intent = this.getIntent();
		isUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");

		// Widgets are restored only for an edit that carries a hash; a new item keeps the layout's
		// default spinner selection.
		if (isUpdate && itemHash != null) {

			// A missing extra gives null here, which the next check turns into a no-op.
			HashMap<String,String> fieldsMap = (HashMap) intent.getSerializableExtra("itemFields");

			if (fieldsMap != null) {

				/** WIDGETS **/
				ViewValueBinder.setSpinnerValue(stateSpinner, fieldsMap.get("field1"));
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// Don't forget to call super
		super.onBackPressed();

		// Animation
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.task_flash_light);

		// Orientation
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		// Toolbar
		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		// Making the toolbar the action bar is what delivers its back arrow as android.R.id.home
		// to onOptionsItemSelected.
		setSupportActionBar(toolbar);

		/** WIDGETS **/
		stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

		/** Restore State **/
		restoreItemState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar arrow takes the same path as the system back key, including the slide
			// animation.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		setTaskType(taskType);
	}

	public void onCancelButtonClick(View view) {

		// Return Intent
		Intent resultIntent = null;
		// A cancel carries no data Intent back to the caller.
		setResult(RESULT_CANCELED, resultIntent);
		finish();

		// Animation
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

	}

	public void onValidateButtonClick(View view) {

			/** Locals **/
			Intent resultIntent = null;
			// The spinner position as text; with the second entry selected this is "1".
			String value = String.valueOf(stateSpinner.getSelectedItemPosition());

			if (!value.isEmpty()) {

			// Locals
			resultIntent = new Intent();

			resultIntent.putExtra("requestMode", 2);
			resultIntent.putExtra("requestType", taskType);
			resultIntent.putExtra("itemTask", value);
			// The description is the label at the same index in state_arrays, so that array's
			// order must match the spinner's entries.
			resultIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
			resultIntent.putExtra("itemHash", itemHash);
			resultIntent.putExtra("itemUpdate", isUpdate);
			resultIntent.putExtra("itemFields", buildFieldsMap());

			// The result must be set before finish so that it reaches the calling activity.
			setResult(RESULT_OK, resultIntent);
			finish();

			// Animation
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

			} else {
				String errorMessage = this.getString(StringResources.err_some_fields_are_incorrect);
				ToastUtils.showToastOnUiThread(this, errorMessage);
			}
		}
}
