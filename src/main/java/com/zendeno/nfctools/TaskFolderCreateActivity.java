/*
 * Edits a folder-create task made of a folder name and a parent path. The path can be picked
 * through an external file manager, started with request code 1. The name field can receive a
 * variable from ChooseVarsActivity, started with request code 2, and the variable is inserted at
 * the cursor position captured when that picker opened. On validate, the result Intent carries a
 * task string "name|path", a description holding the full "path/name", and a fields map that
 * restoreItemState reads back on a later edit.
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

public class TaskFolderCreateActivity extends BaseActivity {

	/**
	 * Task type id, sent back as "requestType" and passed to setTaskType on every resume.
	 */
	private final static int taskType = TaskType.TASK_FOLDER_CREATE.value;

	/**
	 * Filled from the launching Intent in restoreItemState and returned unchanged in the result;
	 * itemHash stays null for a new item.
	 */
	private boolean isUpdate = false;
	private String itemHash = null;

	private EditText folderNameField;
	private EditText folderPathField;

	/**
	 * The keys field1 and field2 must match the ones restoreItemState reads back.
	 */
	private HashMap<String,String> buildFieldsMap() {
		HashMap<String,String> fieldsMap = new HashMap<String,String>();
		fieldsMap.put("field1", folderNameField.getText().toString());
		fieldsMap.put("field2", folderPathField.getText().toString());
		return fieldsMap;
	}

	/**
	 * The name comes first: name "Docs" and path "/sdcard" give "Docs|/sdcard".
	 */
	private String buildTaskString() {

		/** Locals **/
		String value1 = folderNameField.getText().toString();
		String value2 = folderPathField.getText().toString();

		/** Building task **/
		String taskString = value1 + "|" + value2;

		return taskString;
	}

	/**
	 * Used as the item description; the same inputs as above give "/sdcard/Docs".
	 */
	private String buildFullPath() {

		/** Locals **/
		String value1 = folderNameField.getText().toString();
		String value2 = folderPathField.getText().toString();

		/** Building full path **/
		String fullPath = value2 + "/" + value1;

		return fullPath;
	}

	private void restoreItemState() {
		Intent intent = this.getIntent();
		isUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");

		if (isUpdate && itemHash != null) {

			HashMap<String,String> fieldsMap = (HashMap) intent.getSerializableExtra("itemFields");

			if (fieldsMap != null) {

				/** WIDGETS **/
				ViewValueBinder.setEditTextValue(folderNameField, fieldsMap.get("field1"));
				ViewValueBinder.setEditTextValue(folderPathField, fieldsMap.get("field2"));
			}
		}
	}

	/**
	 * Both fields must be non-empty, but only the path goes through FileStorage.isValidPath; the
	 * name is not checked beyond emptiness.
	 */
	private boolean validateFields() {

		/** Locals **/
		String errorMessage = null;
		String value1 = folderNameField.getText().toString();
		String value2 = folderPathField.getText().toString();
		int errorStringId = 0;

		if (value1.isEmpty() || value2.isEmpty()) {
			errorStringId = StringResources.err_some_fields_are_empty;
		} else if (!FileStorage.isValidPath(value2)) {
			errorStringId = StringResources.task_folder_create_err_incorrect_folder_path;
		} else {
			return true;
		}
		errorMessage = this.getString(errorStringId);


		ToastUtils.showToastOnUiThread(this, errorMessage);
		return false;
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Code 1 is the folder picker; a cancelled pick, or a null or empty path, leaves the path
		// field as it was.
		if (resultCode == RESULT_OK && requestCode == 1) {
			String path = data.getStringExtra("kIntentKeySelectedPath");
			if (path != null && (!path.isEmpty())) {
				folderPathField.setText(path);
				folderPathField.setSelection(path.length());
			}
		}

		/** Text selection and insertion **/
		if (resultCode == RESULT_OK && requestCode == 2 && data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {

			/** Locals **/
			EditText targetWidget;
			String resultValue = data.getStringExtra("kResultValue");
			String targetField = data.getStringExtra("kTargetField");
			// -1 means no position was sent, which selects the append branch below.
			int position = data.getIntExtra("kSelectionField", -1);

			// Empty or missing values are ignored without feedback.
			if (resultValue != null && (!resultValue.isEmpty()) && targetField != null && (!targetField.isEmpty())) {

				/** Selecting target **/
				if ("field1".equals(targetField)) {
					// Only the "field1" key maps to a widget; any other key returns without
					// changing anything.
					targetWidget = folderNameField;
				}
				else {
					return;
				}

				/** Inserting result inside EditText **/
				if (position != -1) {
					// Inserts at the saved index and moves the cursor past the insertion. Text
					// "Dir", position 1 and value "{x}" give "D{x}ir" with the cursor at 4.
					// StringBuffer.insert requires 0 <= position <= length of the current text.
					targetWidget.setText(new StringBuffer(targetWidget.getText().toString()).insert(position, resultValue).toString());
					targetWidget.setSelection(position+resultValue.length());
				} else {
					// Without a position, the value is appended and the cursor goes to the end.
					targetWidget.setText(targetWidget.getText().toString() + resultValue);
					targetWidget.setSelection(targetWidget.length());
				}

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

		setContentView(R.layout.task_folder_create);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		// Making the toolbar the action bar is what delivers its back arrow as android.R.id.home
		// to onOptionsItemSelected.
		setSupportActionBar(toolbar);

		folderNameField = (EditText) findViewById(IdResources.myFolderName);
		// The fields must be bound before restoreItemState runs, because it writes into them.
		folderPathField = (EditText) findViewById(IdResources.myFolderPath);

		/** PRO VERSION NOTICE **/
		if (ProfileStore.getInstance().verifyLicense()) {
			((TextView) findViewById(IdResources.file_operations_warning)).setVisibility(View.GONE);
		}

		/** Restore State **/
		restoreItemState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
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

		/** Check fields **/
		if (validateFields()) {

			/** Locals **/
			Intent resultIntent = null;

			// Locals
			resultIntent = new Intent();

			// Reached only when validateFields passed; on failure its toast is shown and the
			// activity stays open.
			resultIntent.putExtra("requestMode", 2);
			resultIntent.putExtra("requestType", taskType);
			resultIntent.putExtra("itemTask", buildTaskString());
			resultIntent.putExtra("itemDescription", buildFullPath());
			resultIntent.putExtra("itemHash", itemHash);
			resultIntent.putExtra("itemUpdate", isUpdate);
			resultIntent.putExtra("itemFields", buildFieldsMap());

			// The result must be set before finish so that it reaches the calling activity.
			setResult(RESULT_OK, resultIntent);
			finish();

			// Animation
			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}

	}

	/**
	 * A licensed user gets the file-manager action handled by one package. Otherwise the companion
	 * package's action is used if that package is installed, and failing both, an install message
	 * is shown. A successful start returns early, so the toast appears only on failure. Request
	 * code 1 routes the picked path into the path field.
	 */
	public void onSelectFolderClick(View view) {

		/** Locals **/
		int errorStringId = 0;
		ProfileStore profileStore = ProfileStore.getInstance();

		if (profileStore.verifyLicense()) {

			// Create intent
			Intent intent = new Intent();
			intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			intent.putExtra("kIntentKeySelectionType", 2);
			intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_folder_create_folder_select));

			try {
				startActivityForResult(intent, 1);
				return;
			} catch (Exception e) {
				// startActivityForResult throws ActivityNotFoundException when no installed
				// activity handles the action.
				errorStringId = StringResources.error;
			}

		} else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

			// Locals
			Intent intent = new Intent();
			intent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
			intent.putExtra("kIntentKeySelectionType", 2);
			intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_folder_create_folder_select));

			try {
				startActivityForResult(intent, 1);
				return;
			} catch (Exception e) {
				errorStringId = StringResources.need_update_nfctasks;
			}

		} else {
			errorStringId = StringResources.need_nfctasks;
		}

		// Locals
		String errorMessage = this.getString(errorStringId);

		// Showing message
		ToastUtils.showToastOnUiThread(this, errorMessage);

	}

	/**
	 * Opens the variable picker with request code 2 and passes the target key that
	 * onActivityResult maps back to folderNameField.
	 */
	public void onSelectVarsButtonClick1(View view) {

		// Opening variable choice activity
		Intent intent = new Intent(this, ChooseVarsActivity.class);

		/** Intent keys **/
		intent.putExtra("kTargetField", "field1");
		// The current cursor index is sent so the chosen variable is inserted there;
		// getSelectionStart returns -1 when there is no cursor, which makes the result append
		// instead.
		intent.putExtra("kSelectionField", folderNameField.getSelectionStart());
		startActivityForResult(intent, 2);
		// Slides left on entry, the reverse of the slide-right used when this screen closes.
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}
}
