/*
 * Collects an archive path and a destination folder for an unzip task and returns them to the
 * caller as an activity result. Each path can be typed or chosen through an external file-manager
 * activity; onActivityResult routes request code 1 to the archive field and 2 to the destination.
 * When the screen is opened for an edit, readIntentExtras refills both fields from the map that
 * buildFields wrote before. Confirming runs validateInput, then sends back the pipe-joined task
 * string, a two-line description, the field map and the original hash and update flag, and
 * finishes.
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

public class TaskFileUnzipActivity extends BaseActivity {
	/**
	 * Identifies the unzip task kind in the result's requestType and in setTaskType on each
	 * resume.
	 */
	private static final int taskType = TaskType.TASK_FILE_UNZIP.value;
	private EditText zipPathField;
	private EditText destPathField;
	/**
	 * Read from the launching intent and returned unchanged in the result.
	 */
	private boolean isUpdate = false;
	private String itemHash = null;

	/**
	 * field1 is the archive path and field2 the destination, the same keys readIntentExtras reads
	 * back.
	 */
	private HashMap<String, String> buildFields(){
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("field1", zipPathField.getText().toString());
		fields.put("field2", destPathField.getText().toString());
		return fields;
	}

	/**
	 * Two parts joined by '|', e.g. /sdcard/in.zip|/sdcard/out.
	 */
	private String getItemTask(){
		String zipPath = zipPathField.getText().toString();
		String destPath = destPathField.getText().toString();
		return zipPath + "|" + destPath;
	}

	/**
	 * Uses the move screen's source and destination labels; each line ends in a newline, including
	 * the last.
	 */
	private String getItemDescription(){
		String zipPath = zipPathField.getText().toString();
		String destPath = destPathField.getText().toString();
		String description = getString(StringResources.task_file_move_title_source) + " " + zipPath + "\n";
		description = description + getString(StringResources.task_file_move_title_destination) + " " + destPath + "\n";
		return description;
	}

	private void readIntentExtras(){
		Intent intent = getIntent();
		isUpdate = intent.getBooleanExtra("itemUpdate", false);
		itemHash = intent.getStringExtra("itemHash");
		// Both the flag and a hash are needed to prefill; a missing itemFields extra just leaves
		// the fields empty.
		if ((isUpdate) && (itemHash != null)) {
			HashMap<String, String> fields = (HashMap<String, String>)intent.getSerializableExtra("itemFields");
			if (fields != null) {
				ViewValueBinder.setEditTextValue(zipPathField, fields.get("field1"));
				ViewValueBinder.setEditTextValue(destPathField, fields.get("field2"));
			}
		}
	}

	/**
	 * A blank value in either field gives the empty-fields message before any syntax check.
	 * Otherwise the archive path is tested first, so a bad archive path hides any problem with the
	 * destination. Both must pass FileStorage.isValidPath for it to return true.
	 */
	private boolean validateInput(){
		String zipPath = zipPathField.getText().toString();
		String destPath = destPathField.getText().toString();
		int errorType = StringResources.err_some_fields_are_empty;
		if ((!zipPath.isEmpty()) && (!destPath.isEmpty())) {
			if (!FileStorage.isValidPath(zipPath)) {
				errorType = StringResources.task_file_unzip_err_incorrect_file_path;
			}else if (FileStorage.isValidPath(destPath)){
				return true;
			}else {
				errorType = StringResources.task_file_unzip_err_incorrect_folder_destination_path;
			}
		}
		ToastUtils.showToastOnUiThread(this, getString(errorType));
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String selectedPath;
		// Code 1 comes from onSelectFileClick and code 2 from onSelectFolderClick; any other code,
		// a cancelled pick or an empty returned path changes nothing.
		if ((resultCode == RESULT_OK) && (requestCode == 1)) {
			selectedPath = data.getStringExtra("kIntentKeySelectedPath");
			if ((selectedPath != null) && (!selectedPath.isEmpty())) {
				zipPathField.setText(selectedPath);
			    // Moves the cursor to the end of the new text.
			    zipPathField.setSelection(selectedPath.length());
			}
		}else if ((resultCode == RESULT_OK) && (requestCode == 2)){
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
	     setContentView(R.layout.task_file_unzip);
	     setRequestedOrientation((ProfileStore.getInstance().getOrientation(getApplicationContext())));
		 Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
		 toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
		 setupToolbar(toolbar);
		 zipPathField = (EditText)findViewById(IdResources.myFilePath);
		 destPathField = (EditText)findViewById(IdResources.myFolderPath);
		 // 8 is View.GONE, which removes the warning from the layout when verifyLicense returns
		 // true.
		 if (ProfileStore.getInstance().verifyLicense()) {
			 ((TextView)findViewById(IdResources.file_operations_warning)).setVisibility(8);
		 }
		 // Called after both fields are bound, because the prefill writes into them.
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
	  * Requests a file with selection type 5 and request code 1 for the archive field. When
	  * verifyLicense returns false, the companion package must be installed before its
	  * file-manager action is tried. A launch that throws, or a missing package, falls through to
	  * a toast.
	  */
	 public void onSelectFileClick(View paramView) {
		 int errorType;
		 if (ProfileStore.getInstance().verifyLicense()){
			 Intent selectZipFileIntent = new Intent();
			 selectZipFileIntent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			 selectZipFileIntent.putExtra("kIntentKeySelectionType", 5);
			 selectZipFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_unzip_file_select));
			 try {
				 // Returning skips the final toast; if no activity handles the action,
				 // startActivityForResult throws ActivityNotFoundException and the catch picks the
				 // message.
				 startActivityForResult(selectZipFileIntent, 1);
				 return;
			 } catch (Exception e) {
				 errorType = StringResources.error;
			 }
		 }else {
			 // Without the pro version, the file manager of NFC Tasks is used
			 if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
				 Intent selectZipFileIntent = new Intent();
				 selectZipFileIntent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
				 selectZipFileIntent.putExtra("kIntentKeySelectionType", 5);
				 selectZipFileIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_unzip_file_select));
				 try {
					startActivityForResult(selectZipFileIntent, 1);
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
	  * Uses the same branching as onSelectFileClick, but selection type 2 and request code 2 send
	  * the chosen path to the destination field.
	  */
	 public void onSelectFolderClick(View paramView) {
		 int errorType;
		 if (ProfileStore.getInstance().verifyLicense()) {
			 Intent selectFolderIntent = new Intent();
			 selectFolderIntent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
			 selectFolderIntent.putExtra("kIntentKeySelectionType", 2);
			 selectFolderIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_unzip_folder_select));
			 try {
				 startActivityForResult(selectFolderIntent, 2);
				 return;
			 } catch (Exception e) {
				 errorType = StringResources.error;
			 }
		 }else {
			 if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
				 Intent selectFolderIntent = new Intent();
				 selectFolderIntent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
				 selectFolderIntent.putExtra("kIntentKeySelectionType", 2);
				 selectFolderIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_file_unzip_folder_select));
				 try {
					 startActivityForResult(selectFolderIntent, 2);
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
	  * Invalid input leaves the screen open with the toast from validateInput. Valid input sets
	  * RESULT_OK with all extras and closes with the slide animation used by back and cancel.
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
