/*
 * Lets the user set up one task condition with two spinners, a state and an include/exclude
 * choice, and returns it to the calling activity as a result intent. On creation the
 * include/exclude spinner defaults to position 1, and field values passed in for an existing item
 * are then applied over that default. On validate, the two spinner positions produce a field map,
 * a readable description and a task code, which go into the result before the activity finishes.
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

public class TaskCondBluetoothActivity extends com.zendeno.nfctools.BaseActivity {
	
	private Spinner stateSpinner;
	private Spinner includeExcludeSpinner;
	
	private boolean itemUpdate = false;
	private String itemHash = null;
	
	/**
	 * Task type code sent back as "requestType" and given to the base activity on every resume.
	 */
	private static final int taskType = TaskType.TASK_COND_BLUETOOTH.value;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.task_cond_bluetooth);

		// Orientation comes from the shared profile store, so this screen follows the app-wide
		// setting.
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
		
		// Toolbar initialization
		final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
		toolbar.setNavigationIcon(R.drawable.arrow_back_white);
		
		setSupportActionBar(toolbar);
		
		// Get views
		stateSpinner = findViewById(R.id.state_spinner);
		includeExcludeSpinner = findViewById(R.id.myIncExcSpinner);
		
		// restoreItemState runs after this line, so a restored value replaces this default when an
		// existing item is edited.
		includeExcludeSpinner.setSelection(1);
		
		restoreItemState();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
			case android.R.id.home:
				// The toolbar arrow goes through onBackPressed so it gets the same slide-out
				// animation as the back key.
				onBackPressed();
				return true;
				
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		setTaskType(taskType);
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	
	/**
	 * The keys field1 and field2 must match the ones restoreItemState reads, or edited items
	 * reopen with default selections.
	 */
	private HashMap<String, String> buildFields() {
		HashMap<String, String> fields = new HashMap<>();
		fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
		fields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));
		return fields;
	}
	
	private String buildDescription() {
		String include = getString(R.string.cond_desc_exclude);
		String[] states = getResources().getStringArray(R.array.states_cond_arrays);
		
		// Only position 1 selects the include label, and any other position keeps exclude. For
		// example, state position 2 with include position 1 gives the third state entry, then " :
		// ", then the include label.
		if(includeExcludeSpinner.getSelectedItemPosition() == 1) { include = getString(R.string.cond_desc_include); }
		
		return states[ stateSpinner.getSelectedItemPosition() ] + " : " + include;
	}
	
	private String buildTaskHash() {
		// The two positions are joined as digits, so state 1 and include 0 give "10", which
		// DataUtils.binaryToDecimal turns into the task code.
		String bStr = String.valueOf(stateSpinner.getSelectedItemPosition()) + String.valueOf(includeExcludeSpinner.getSelectedItemPosition());
		return DataUtils.binaryToDecimal(bStr);
	}
	
	private void restoreItemState() {
		Intent intent = getIntent();
		itemUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");
		// Fields are restored only when the caller marks an update and supplies the item hash.
		if(itemUpdate && itemHash != null) {
			HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
			if(itemFields != null) {
				ViewValueBinder.setSpinnerValue(stateSpinner, itemFields.get("field1"));
				ViewValueBinder.setSpinnerValue(includeExcludeSpinner, itemFields.get("field2"));
			}
		}
	}
	
	// Button actions
	
	public void onValidateButtonClick(View view) {
		Intent itemResultIntent = new Intent();
		itemResultIntent.putExtra("requestMode", 2);
		itemResultIntent.putExtra("requestType", taskType);
		itemResultIntent.putExtra("itemTask", buildTaskHash());
		itemResultIntent.putExtra("itemDescription", buildDescription());
		// Both values are passed back unchanged, null and false for a new item, so the caller can
		// match the result to the item being edited.
		itemResultIntent.putExtra("itemHash", itemHash);
		itemResultIntent.putExtra("itemUpdate", itemUpdate);
		itemResultIntent.putExtra("itemFields", buildFields());
		setResult(Activity.RESULT_OK, itemResultIntent);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	  
	public void onCancelButtonClick(View view) {
	    setResult(Activity.RESULT_CANCELED, null);
	    finish();
	    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

}
