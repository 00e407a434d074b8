/*
 * Lets the user pick one entry from a spinner for the Zen mode task type and returns the choice to
 * the calling activity as a result Intent. onCreate binds the spinner and then reads the launch
 * extras, preselecting the spinner when an existing item is being edited. Validate packs the
 * selected position, its label from zen_mode_arrays, the item hash, the update flag and a field
 * map into the result and finishes. Cancel returns RESULT_CANCELED with no data, and every exit
 * plays the slide-right transition.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Task Zen mode
 *
 */
public class TaskZenModeActivity extends BaseActivity {
	/**
	 * The task type code comes from the TaskType enum; it is reported through setTaskType and also
	 * returned as requestType.
	 */
	private static final int taskType = TaskType.TASK_ZEN_MODE.value;
	/**
	 * Read from the itemUpdate extra and echoed back unchanged in the result.
	 */
	private boolean updateMode = false;
	/**
	 * Hash of the item being edited, or null when none was passed; returned as itemHash.
	 */
	private String existingHash = null;
	private Spinner stateSpinner;

	/**
	 * Must run after stateSpinner is assigned in onCreate, because it may set the spinner's value.
	 */
	private void readIntentExtras() {
		final Intent intent = this.getIntent();
		this.updateMode = intent.getBooleanExtra("itemUpdate", false);
		this.existingHash = intent.getStringExtra("itemHash");
		// Saved fields are restored only when the update flag and a hash are both present;
		// otherwise the spinner keeps its layout default.
		if (this.updateMode && (this.existingHash != null)) {
			@SuppressWarnings("unchecked")
			final HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
			if (itemFields != null) {
				// field1 holds the spinner position as a string; for example, "2" selects the
				// third entry.
				ViewValueBinder.setSpinnerValue(this.stateSpinner, itemFields.get("field1"));
			}
		}
	}

	/**
	 * Builds the field map that a later edit session reads back in readIntentExtras.
	 */
	private HashMap<String, String> buildItemFields() {
		final HashMap<String, String> itemFields = new HashMap<String, String>();
		itemFields.put("field1", String.valueOf(this.stateSpinner.getSelectedItemPosition()));
		return itemFields;
	}

	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	public void onCancelButtonClick(final View v) {
		setResult(Activity.RESULT_CANCELED, null);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.task_zen_mode);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
		final androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setSupportActionBar(toolbar);
		this.stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

		readIntentExtras();
	}

	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The task type is set again on every resume, not only at creation.
		setTaskType(TaskZenModeActivity.taskType);
	}

	public void onValidateButtonClick(final View v) {

		// The selected position itself becomes the task value, so position 1 yields "1".
		final String stateSelection = String.valueOf(this.stateSpinner.getSelectedItemPosition());
		if (!stateSelection.isEmpty()) {
			final Intent data = new Intent();
			data.putExtra("requestMode", 2);
			data.putExtra("requestType", TaskZenModeActivity.taskType);
			data.putExtra("itemTask", stateSelection);
			// The item's description is the zen_mode_arrays label at the same position as the task
			// value.
			data.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.zen_mode_arrays)[this.stateSpinner.getSelectedItemPosition()]);
			data.putExtra("itemHash", this.existingHash);
			data.putExtra("itemUpdate", this.updateMode);
			data.putExtra("itemFields", buildItemFields());
			setResult(Activity.RESULT_OK, data);
			finish();
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		} else {
			ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
		}
	}

}
