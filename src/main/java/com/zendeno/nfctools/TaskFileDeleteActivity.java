/*
 * Lets the user enter or pick one file path for a delete task and returns it to the calling screen
 * as an activity result. onCreate binds the path field and, when the intent marks an edit,
 * prefills it from the passed field map. The path can also be filled from an external file-manager
 * activity, whose answer comes back through onActivityResult with request code 1. The confirm
 * button validates the path, then packs the task string, description, field map, hash and update
 * flag into the result intent before finishing, while cancel returns RESULT_CANCELED with no data.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskFileDeleteActivity extends BaseActivity{
	/**
	 * Sent as requestType in the result and given to setTaskType on each resume.
	 */
	private static final int taskType = TaskType.TASK_FILE_DELETE.value;
	private EditText filePathField;
	/**
	 * Both come from the launching intent and are echoed back unchanged in the result, so an edit
	 * returns with the identifiers it received.
	 */
	private boolean isUpdate = false;
	private String itemHash = null;

	/**
	 * The key here must match the one read back in readIntentExtras so an edited task restores its
	 * field; field1 holds the raw path.
	 */
	private HashMap<String, String> buildFields() {
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("field1", filePathField.getText().toString());
		return fields;
	}

	/**
	 * The task string and the description are both just the path text, so a path like
	 * /sdcard/a.txt appears unchanged in both.
	 */
	private String getItemTask() {
		return filePathField.getText().toString();
	}

	private String getItemDescription() {
		return filePathField.getText().toString();
	}

	private void readIntentExtras() {
		HashMap<String, String> fields = null;
		Intent intent = getIntent();
		isUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");
		// A hash without the update flag, or the flag without a hash, is treated as a new task and
		// leaves the field empty.
		if ((isUpdate) && (itemHash != null)) {
			fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
			if (fields != null) {
				ViewValueBinder.setEditTextValue(filePathField, fields.get("field1"));
			}
		}
	}

	/**
	 * Empty input is reported before path syntax: "" gives the empty-fields toast, a non-empty
	 * path rejected by FileStorage.isValidPath gives the incorrect-path toast, and only an
	 * accepted path returns true without a toast.
	 */
	private boolean validateInput() {
		String path = filePathField.getText().toString();
		int errorMessageId = 0;
		if (!path.isEmpty()) {
			if (FileStorage.isValidPath(path))
				return true;
			errorMessageId = StringResources.task_file_delete_err_incorrect_file_path;
		}else {
			errorMessageId = StringResources.err_some_fields_are_empty;
		}
		ToastUtils.showToastOnUiThread(this, getString(errorMessageId));
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String selectedFile = null;
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one used by onSelectFileClick; other codes and non-OK results
		// leave the field untouched.
		if(resultCode == RESULT_OK && requestCode == 1){
			selectedFile = data.getStringExtra("kIntentKeySelectedPath");
			if ((selectedFile != null) && (!selectedFile.isEmpty())) {
				filePathField.setText(selectedFile);
				// Puts the cursor after the inserted text, e.g. at position 13 for a 13-character
				// path.
				filePathField.setSelection(selectedFile.length());
			}
		}
	}
	  
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	  
	public void onCancelButtonClick(View view) {
		setResult(RESULT_CANCELED, null);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}
	  
	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.task_file_delete);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);
		filePathField = (EditText) findViewById(IdResources.myFilePath);
		// setVisibility(8) is View.GONE, so the warning is removed from the layout when
		// verifyLicense returns true.
		if (ProfileStore.getInstance().verifyLicense()) {
			((TextView) findViewById(IdResources.file_operations_warning)).setVisibility(8);
		}
		// Must run after filePathField is assigned, because the prefill writes into that view.
		readIntentExtras();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		default:
			return super.onOptionsItemSelected(item);
		case android.R.id.home:	
			onBackPressed();
			return true;
		}
	}
	  
	@Override
	public void onResume() {
		super.onResume();
		setTaskType(taskType);
	}
	  
	/**
	 * verifyLicense picks the file-manager action: true launches one action directly, false first
	 * checks that a companion package is installed. A failed launch or a missing package ends in a
	 * toast instead of a crash.
	 */
	public void onSelectFileClick(View paramView) {
		int errorType;
		if (ProfileStore.getInstance().verifyLicense()) {
			Intent selectFileIntent = new Intent();
			selectFileIntent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			selectFileIntent.putExtra("kIntentKeySelectionType", 1);
			selectFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_delete_file_select));
			try {
				// Returning here skips the final toast; if no activity handles the action,
				// startActivityForResult throws ActivityNotFoundException and the catch picks the
				// message.
				startActivityForResult(selectFileIntent, 1);
				return;
			} catch (Exception e) {
				errorType = StringResources.error;
			}
		} else {
			// Without the pro version, the file manager of NFC Tasks is used
			if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
				Intent selectFileIntent = new Intent();
				selectFileIntent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
				selectFileIntent.putExtra("kIntentKeySelectionType", 1);
				selectFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_delete_file_select));
				try {
					startActivityForResult(selectFileIntent, 1);
					return;
				} catch (Exception e) {
					errorType = StringResources.need_update_nfctasks;
				}
			}else {
				errorType = StringResources.need_nfctasks;
			}
		}
		ToastUtils.showToastOnUiThread(this, getString(errorType));
	}
	  
	/**
	 * Nothing is returned unless validateInput passes; on success the screen closes with the same
	 * slide animation as back and cancel.
	 */
	public void onValidateButtonClick(View view) {
		if (validateInput()) {
			Intent intent = new Intent();
			intent.putExtra("requestMode", 2);
			intent.putExtra("requestType", taskType);
			intent.putExtra("itemTask", getItemTask());
			intent.putExtra("itemDescription", getItemDescription());
			intent.putExtra("itemHash", itemHash);
			intent.putExtra("itemUpdate", isUpdate);
			intent.putExtra("itemFields", buildFields());
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}
	}
}
