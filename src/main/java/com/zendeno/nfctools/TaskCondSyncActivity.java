/*
 * Lets the user set a sync-state condition with two spinners and hands the choice back to the
 * calling activity as a result Intent. On creation it inflates the layout and selects
 * include/exclude position 1 by default. If the launching Intent marks an update and carries a
 * hash, it then restores both selections from the passed field map. Validating packs the
 * selections three ways (a field map for re-editing, a readable description and a hash built from
 * the two positions), while cancelling returns RESULT_CANCELED.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondSyncActivity extends BaseActivity {
	private Spinner stateSpinner;
	private Spinner includeExcludeSpinner;
	private boolean itemUpdate = false;
	private String itemHash = null;
	/**
	 * Sent back as requestType and passed to setTaskType on every resume.
	 */
	private static final int conditionType = TaskType.TASK_COND_IS_SYNC.value;

	private HashMap<String, String> buildFieldsMap() {
		HashMap<String, String> fields = new HashMap<>();

		// Positions are stored as strings under field1/field2; restoreItemState reads these same
		// keys, so both places must change together.
		fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
		fields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));

		return fields;
	}

	private String buildDescription() {
		String cond_state_exclude = this.getString(R.string.cond_desc_exclude);
		String[] states = getResources().getStringArray(R.array.states_cond_arrays);

		String included = cond_state_exclude;
		// Only position 1 selects the include text; any other position keeps the exclude text.
		if (includeExcludeSpinner.getSelectedItemPosition() == 1) {
			included = this.getString(R.string.cond_desc_include);
		}

		// Indexes the array by spinner position, so the array order must match the spinner's
		// entries.
		return states[stateSpinner.getSelectedItemPosition()] + " : " + included;
	}

	private String buildTaskHash() {
		String taskField1 = String.valueOf(stateSpinner.getSelectedItemPosition());
		String taskField2 = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());
		// Joins the two positions as digits, e.g. positions 1 and 0 give "10", before conversion.
		return DataUtils.binaryToDecimal(taskField1 + taskField2);
	}

	private void restoreItemState() {
		Intent myIntent = getIntent();
		itemUpdate = myIntent.getBooleanExtra("itemUpdate", false);
		itemHash = myIntent.getStringExtra("itemHash");

		// New items skip restoring and keep the default selections.
		if(itemUpdate && itemHash != null) {
			HashMap<String, String> fields = (HashMap<String, String>) myIntent.getSerializableExtra("itemFields");
			if (fields != null) {
				ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
				ViewValueBinder.setSpinnerValue(includeExcludeSpinner, fields.get("field2"));
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	public void onCancelButtonClick(View v) {
		setResult(Activity.RESULT_CANCELED, null);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.task_cond_sync);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));

		// Apply toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
		toolbar.setNavigationIcon(R.drawable.arrow_back_white);
		setupToolbar(toolbar);

		stateSpinner = (Spinner) findViewById(R.id.state_spinner);
		includeExcludeSpinner = (Spinner) findViewById(R.id.myIncExcSpinner);
		// Set before restoreItemState so that restored values override this default.
		includeExcludeSpinner.setSelection(1);

		// Must run after both spinners are looked up, since it writes their selections.
		restoreItemState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:
				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		setTaskType(conditionType);
	}

	public void onValidateButtonClick(View v) {
		Intent replyIntent = new Intent();
		replyIntent.putExtra("requestMode", 2);
		replyIntent.putExtra("requestType", conditionType);
		replyIntent.putExtra("itemTask", buildTaskHash());
		replyIntent.putExtra("itemDescription", buildDescription());
		// Echoes the hash and update flag as received, so the caller can match the reply to an
		// existing item.
		replyIntent.putExtra("itemHash", this.itemHash);
		replyIntent.putExtra("itemUpdate", this.itemUpdate);
		replyIntent.putExtra("itemFields", buildFieldsMap());

		setResult(Activity.RESULT_OK, replyIntent);
		finish();
		// Runs after finish so the closing slide matches the back and cancel paths.
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
}
