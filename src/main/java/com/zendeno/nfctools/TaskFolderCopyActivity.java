/*
 * Edits a folder-copy task made of a source path, a destination path and a mode chosen from a
 * spinner. The user can type each path or pick it through an external file-manager activity. The
 * source picker is started with request code 1 and the destination picker with code 2, and
 * onActivityResult uses that code to route the returned path into the right field. On validate,
 * validateFields checks both paths, and the result Intent then carries a pipe-joined task string,
 * a readable description, the edit flag and hash, and a fields map. restoreItemState reads that
 * map back when the same item is edited again. Which file-manager action is launched depends on
 * the ProfileStore license check or on a companion package being installed.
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

public class TaskFolderCopyActivity extends BaseActivity {

	/**
	 * Task type id, sent back as "requestType" and passed to setTaskType on every resume.
	 */
	private final static int taskType = TaskType.TASK_FOLDER_COPY.value;

	/**
	 * Filled from the launching Intent in restoreItemState and returned unchanged in the result;
	 * itemHash stays null for a new item.
	 */
	private boolean isUpdate = false;
	private String itemHash = null;

	private EditText sourcePathField;
	private EditText destinationPathField;
	private Spinner modeSpinner;

	/**
	 * The keys field1 to field3 must match the ones restoreItemState reads, or an edited item
	 * reopens with empty widgets.
	 */
	private HashMap<String,String> buildFieldsMap() {
		HashMap<String,String> fieldsMap = new HashMap<String,String>();
		fieldsMap.put("field1", sourcePathField.getText().toString());
		fieldsMap.put("field2", destinationPathField.getText().toString());
		fieldsMap.put("field3", String.valueOf(modeSpinner.getSelectedItemPosition()));
		return fieldsMap;
	}

	private String buildTaskString() {
		// Joins the values in the order source, destination, mode index: "/a", "/b" and the second
		// mode give "/a|/b|1".
		return sourcePathField.getText().toString() + "|" + destinationPathField.getText().toString() + "|" + String.valueOf(modeSpinner.getSelectedItemPosition());
	}

	private String buildDescription() {

		/** Locals **/
		String value1 = sourcePathField.getText().toString();
		String value2 = destinationPathField.getText().toString();
		// Mode label at the spinner's index in task_folder_copy_mode_arrays, so that array's order
		// must follow the spinner's entries.
		String sMode = getResources().getStringArray(ArrayResourceIds.task_folder_copy_mode_arrays)[modeSpinner.getSelectedItemPosition()];
		// Three lines, each a localized title, a space and the value.
		String description = this.getString(StringResources.task_folder_copy_title_source) + " " + value1 + "\n" +
		this.getString(StringResources.task_folder_copy_title_destination) + " " + value2 + "\n" +
		this.getString(StringResources.task_folder_copy_mode) + " " + sMode;
		return description;
	}

	private void restoreItemState() {
		Intent intent = this.getIntent();
		isUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");

		// Only an edit that carries a hash restores the widgets; a new item keeps the layout
		// defaults.
		if (isUpdate && itemHash != null) {

			HashMap<String,String> fieldsMap = (HashMap) intent.getSerializableExtra("itemFields");

			if (fieldsMap != null) {

				/** WIDGETS **/
				ViewValueBinder.setEditTextValue(sourcePathField, fieldsMap.get("field1"));
				ViewValueBinder.setEditTextValue(destinationPathField, fieldsMap.get("field2"));
				ViewValueBinder.setSpinnerValue(modeSpinner, fieldsMap.get("field3"));
			}
		}
	}

	/**
	 * The checks run in order and only the first failure is reported. Emptiness is checked first,
	 * then the source path, then the destination. An empty source with an invalid destination
	 * therefore shows only the empty-fields message. On success it returns true without any toast.
	 */
	private boolean validateFields() {

		/** Locals **/
		String errorMessage = null;
		String value1 = sourcePathField.getText().toString();
		String value2 = destinationPathField.getText().toString();
		int errorStringId = 0;

		if (value1.isEmpty() || value2.isEmpty()) {
			errorStringId = StringResources.err_some_fields_are_empty;
		} else if (!FileStorage.isValidPath(value1)) {
			errorStringId = StringResources.task_folder_copy_err_incorrect_folder_source_path;
		} else if (!FileStorage.isValidPath(value2)) {
			errorStringId = StringResources.task_folder_copy_err_incorrect_folder_destination_path;
		} else {
			return true;
		}
		errorMessage = this.getString(errorStringId);


		ToastUtils.showToastOnUiThread(this, errorMessage);
		return false;
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/** Locals **/
		String filePath;

		// The request code tells the two pickers apart: 1 fills the source field and 2 fills the
		// destination. A cancelled picker, or a null or empty path, leaves the fields unchanged.
		if (resultCode == RESULT_OK && requestCode == 1) {
			filePath = data.getStringExtra("kIntentKeySelectedPath");
			if (filePath != null && !filePath.isEmpty()) {
				sourcePathField.setText(filePath);
				// Puts the cursor after the inserted path.
				sourcePathField.setSelection(filePath.length());
			}
		} else if (resultCode == RESULT_OK && requestCode == 2) {
			filePath = data.getStringExtra("kIntentKeySelectedPath");
			if (filePath != null && !filePath.isEmpty()) {
				destinationPathField.setText(filePath);
				destinationPathField.setSelection(filePath.length());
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

		setContentView(R.layout.task_folder_copy);
		setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

		Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		// Making the toolbar the action bar is what delivers its back arrow as android.R.id.home
		// to onOptionsItemSelected.
		setSupportActionBar(toolbar);

		sourcePathField = (EditText) findViewById(IdResources.myFolderSourcePath);
		destinationPathField = (EditText) findViewById(IdResources.myFolderDestinationPath);
		// The fields must be bound before restoreItemState runs, because it writes into them.
		modeSpinner = (Spinner) findViewById(IdResources.modeSpinner);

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
		// A cancel carries no data Intent back to the caller.
		setResult(RESULT_CANCELED, null);
		finish();

		// Animation
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	public void onValidateButtonClick(View view) {

		/** Check fields **/
		if (validateFields()) {
			// Reached only when validation passed; otherwise validateFields has already shown a
			// toast and the activity stays open.
			Intent resultIntent = new Intent();

			resultIntent.putExtra("requestMode", 2);
			resultIntent.putExtra("requestType", taskType);
			resultIntent.putExtra("itemTask", buildTaskString());
			resultIntent.putExtra("itemDescription", buildDescription());
			resultIntent.putExtra("itemHash", itemHash);
			resultIntent.putExtra("itemUpdate", isUpdate);
			resultIntent.putExtra("itemFields", buildFieldsMap());

			// The result must be set before finish so that it reaches the calling activity.
			setResult(RESULT_OK, resultIntent);
			finish();

			overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		}
	}

	/**
	 * A licensed user gets the file-manager action handled by one package. Otherwise the companion
	 * package's action is used if that package is installed, and failing both, a message asks for
	 * it. A successful start returns early, so the toast at the end appears only on failure. The
	 * message differs by branch: a generic error, a request to update the companion app, or a
	 * request to install it.
	 */
	public void onSelectFolderSourceClick(View view) {

		/** Locals **/
		int errorStringId = 0;
		ProfileStore profileStore = ProfileStore.getInstance();

		if (profileStore.verifyLicense()) {

			// Create intent
			Intent intent = new Intent();
			intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			intent.putExtra("kIntentKeySelectionType", 2);
			intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_folder_copy_folder_select));

			try {
				// Request code 1 makes onActivityResult put the chosen path into the source field.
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
			intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_folder_copy_folder_select));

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
	 * Same flow as the source picker, but it uses request code 2 so the chosen path lands in the
	 * destination field.
	 */
	public void onSelectFolderDestinationClick(View view) {

		/** Locals **/
		int errorStringId;

		// errorStringId has no initial value; every branch that falls through to the toast assigns
		// it, which Java's definite-assignment rule requires.
		if (ProfileStore.getInstance().verifyLicense()) {

			// Create intent
			Intent intent = new Intent();
			intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			intent.putExtra("kIntentKeySelectionType", 2);
			intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_folder_copy_folder_select));

			try {
				startActivityForResult(intent, 2);
				return;
			} catch (Exception e) {
				errorStringId = StringResources.error;
			}

		} else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

			// Locals
			Intent intent = new Intent();
			intent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
			intent.putExtra("kIntentKeySelectionType", 2);
			intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_folder_copy_folder_select));

			try {
				startActivityForResult(intent, 2);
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
}
