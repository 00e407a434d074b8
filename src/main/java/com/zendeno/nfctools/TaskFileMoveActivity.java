/*
 * Collects a source file path, a destination folder path and a mode choice for a move task, then
 * returns them to the caller as an activity result. Both paths can be typed or picked through an
 * external file-manager activity; onActivityResult routes request code 1 to the source field and
 * request code 2 to the destination. On an edit, readIntentExtras restores all three inputs from
 * the field map that buildFields produced earlier. Confirming validates both paths and sends a
 * pipe-joined task string, a readable three-line description and the field map back, together with
 * the original hash and update flag.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskFileMoveActivity extends BaseActivity{
	/**
	 * Sent as requestType and passed to setTaskType on every resume.
	 */
	private static final int taskType = TaskType.TASK_FILE_MOVE.value;
	private EditText sourcePathField;
	private EditText destPathField;
	private Spinner modeSpinner;
	/**
	 * Both are read from the launching intent and returned unchanged, so an edit comes back with
	 * the identifiers it received.
	 */
	private boolean isUpdate = false;
	private String itemHash = null;

	/**
	 * field1 to field3 mirror the keys read in readIntentExtras; the mode is stored as the spinner
	 * position in decimal, e.g. "1" for the second entry.
	 */
	private HashMap<String, String> buildFields() {
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("field1", sourcePathField.getText().toString());
		fields.put("field2", destPathField.getText().toString());
		fields.put("field3", String.valueOf(modeSpinner.getSelectedItemPosition()));
		return fields;
	}

	/**
	 * Joins source, destination and mode with '|', e.g. /sdcard/a.txt|/sdcard/backup|0.
	 */
	private String getItemTask() {
		int mode = modeSpinner.getSelectedItemPosition();
		return this.sourcePathField.getText().toString() + "|" + this.destPathField.getText().toString() + "|" + String.valueOf(mode);
	}

	/**
	 * Builds three lines: source, destination and the label of the chosen mode. The spinner
	 * position indexes task_file_move_mode_arrays directly, so the spinner entries and that array
	 * must stay in the same order.
	 */
	private String getItemDescription() {
		String sourcePath = sourcePathField.getText().toString();
		String dstPath = destPathField.getText().toString();
		String[] modeLabels = getResources().getStringArray(ArrayResourceIds.task_file_move_mode_arrays);
		int mode = modeSpinner.getSelectedItemPosition();
		String description = getString(StringResources.task_file_move_title_source) + " " + sourcePath + "\n";
		description = description + getString(StringResources.task_file_move_title_destination) + " " + dstPath + "\n";
		description = description + getString(StringResources.task_file_move_mode) + " " + modeLabels[mode];
		return description;
	}

	private void readIntentExtras() {
		HashMap<String, String> fields = null;
		Intent intent = getIntent();
		isUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");
		// Prefill happens only for an edit that carries a hash; otherwise all inputs keep their
		// layout defaults.
		if ((isUpdate) && (itemHash != null)) {
			fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
			if (fields != null) {
				ViewValueBinder.setEditTextValue(sourcePathField, fields.get("field1"));
				ViewValueBinder.setEditTextValue(destPathField, fields.get("field2"));
				ViewValueBinder.setSpinnerValue(modeSpinner, fields.get("field3"));
			}
		}
	}

	/**
	 * The empty-fields message is the default, so a blank path in either field is reported without
	 * any syntax check. The source is tested before the destination, so an invalid source together
	 * with an invalid destination reports only the file-path error. It returns true, with no
	 * toast, only when both paths pass isValidPath.
	 */
	private boolean validateInput() {
		String sourcePath = sourcePathField.getText().toString();
		String destPath = destPathField.getText().toString();
		int errorMessageId = StringResources.err_some_fields_are_empty;
		if ((!sourcePath.isEmpty()) && (!destPath.isEmpty())) {
			if (!FileStorage.isValidPath(sourcePath)) {
				errorMessageId = StringResources.task_file_move_err_incorrect_file_path;
			}else if (FileStorage.isValidPath(destPath)){
				return true;
			}else {
				errorMessageId = StringResources.task_file_move_err_incorrect_folder_path;
			}
		}
		ToastUtils.showToastOnUiThread(this, getString(errorMessageId));
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String selectedPath;
		// Each request code belongs to one picker button, which is how the returned path reaches
		// the right field; a null or empty path is ignored.
		if (resultCode == RESULT_OK && requestCode == 1) {
			selectedPath = data.getStringExtra("kIntentKeySelectedPath");
			if ((selectedPath != null) && (!selectedPath.isEmpty())) {
				sourcePathField.setText(selectedPath);
				sourcePathField.setSelection(selectedPath.length());
			}
		}else if(resultCode == RESULT_OK && requestCode == 2) {
			selectedPath = data.getStringExtra("kIntentKeySelectedPath");
			if ((selectedPath != null) && (!selectedPath.isEmpty())) {
				destPathField.setText(selectedPath);
				destPathField.setSelection(selectedPath.length());
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_right_in,	R.anim.slide_right_out);
	}

	public void onCancelButtonClick(View view) {
		setResult(RESULT_CANCELED, null);
		finish();
		overridePendingTransition(R.anim.slide_right_in,	R.anim.slide_right_out);
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.task_file_move);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		setupToolbar(toolbar);
		sourcePathField = (EditText) findViewById(IdResources.myFilePath);
		destPathField = (EditText) findViewById(IdResources.myFolderPath);
		modeSpinner = (Spinner) findViewById(IdResources.modeSpinner);
		// 8 is View.GONE, which hides the warning when verifyLicense returns true.
		if (ProfileStore.getInstance().verifyLicense()) {
			((TextView) findViewById(IdResources.file_operations_warning)).setVisibility(8);
		}
		// Runs last, after all three views are bound, because it writes into them.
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
	 * Opens a file picker with request code 1 for the source. verifyLicense decides which
	 * file-manager action is used, and when it returns false the companion package must be
	 * installed first. A launch that throws, or a missing package, ends in a toast with a matching
	 * message.
	 */
	public void onSelectFileClick(View view1) {
		int errorType;
		if(ProfileStore.getInstance().verifyLicense()) {
			Intent selectFileIntent = new Intent();
			selectFileIntent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			selectFileIntent.putExtra("kIntentKeySelectionType", 1);
			selectFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_copy_file_select));
			try {
				// Returning here skips the final toast; the catch covers the case where no
				// activity answers the action.
				startActivityForResult(selectFileIntent, 1);
				return;
			}catch (Exception e) {
				errorType = StringResources.error;
			}
		}else {
			// Without the pro version, the file manager of NFC Tasks is used
			if(ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
				Intent selectFileIntent = new Intent();
				selectFileIntent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
				selectFileIntent.putExtra("kIntentKeySelectionType", 1);
				selectFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_copy_file_select));
				try {
					startActivityForResult(selectFileIntent, 1);
					return;
				}catch (Exception e) {
					errorType = StringResources.need_update_nfctasks;
				}
			}else {
				errorType = StringResources.need_nfctasks;
			}
		}
		ToastUtils.showToastOnUiThread(this, getString(errorType));
	}

	/**
	 * Follows the same flow as onSelectFileClick but uses selection type 2 and request code 2, so
	 * the picked path lands in the destination field.
	 */
	public void onSelectFolderClick(View paramView) {
		int errorType;
		if (ProfileStore.getInstance().verifyLicense()) {
			Intent selectFileIntent = new Intent();
			selectFileIntent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			selectFileIntent.putExtra("kIntentKeySelectionType", 2);
			selectFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_move_folder_select));
			try {
				startActivityForResult(selectFileIntent, 2);
				return;
			}catch (Exception e) {
				errorType = StringResources.error;
			}
		}else {
			if(ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
				Intent selectFileIntent = new Intent();
				selectFileIntent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
				selectFileIntent.putExtra("kIntentKeySelectionType", 2);
				selectFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_move_folder_select));
				try {
					startActivityForResult(selectFileIntent, 2);
					return;
				}catch (Exception e) {
					errorType = StringResources.need_update_nfctasks;
				}
			}else {
				errorType = StringResources.need_nfctasks;
			}
		}
		ToastUtils.showToastOnUiThread(this, getString(errorType));
	}

	/**
	 * Only a valid form produces a result. The intent then carries the task string, description
	 * and field map built from the current inputs, and the screen finishes with the shared slide
	 * animation.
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
			overridePendingTransition(R.anim.slide_right_in,	R.anim.slide_right_out);
		}
	}
}
