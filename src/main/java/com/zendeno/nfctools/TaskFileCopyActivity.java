/*
 * Edits a copy task with a source path, a destination path and a mode spinner. Paths can be typed
 * or chosen in an external file manager: onSelectFileClick uses request code 1,
 * onSelectFolderClick uses code 2, and onActivityResult sends each answer to the matching field.
 * onCreate binds all three views and hides a warning for licensed users, then restoreFromIntent
 * refills them for an update. Validate runs validateInputs first. Only when it passes does it
 * return the pipe-joined task value, a three-line description, the hash and update flag it
 * received, and the field map.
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

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskFileCopyActivity extends BaseActivity {

    private final static int taskType = TaskType.TASK_FILE_COPY.value;
    private EditText sourcePathField;
    private EditText destinationPathField;
    private Spinner modeSpinner;
    private boolean isUpdate = false;
    private String itemHash = null;


    /**
     * Keys field1 to field3 match those restoreFromIntent reads; the mode is stored as its spinner
     * position string.
     */
    private HashMap<String, String> buildFieldsMap() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", this.sourcePathField.getText().toString());
        fields.put("field2", this.destinationPathField.getText().toString());
        fields.put("field3", String.valueOf(this.modeSpinner.getSelectedItemPosition()));
        return fields;
    }

    /**
     * Joins source, destination and mode position with "|", giving for example "/a.txt|/backup|0".
     */
    private String buildTaskValue() {
        String sourcePath = this.sourcePathField.getText().toString();
        String destinationPath = this.destinationPathField.getText().toString();
        String mode = String.valueOf(this.modeSpinner.getSelectedItemPosition());
        return sourcePath + "|" + destinationPath + "|" + mode;
    }

    /**
     * Builds three lines, each a localized caption, a space and its value. The mode shows the
     * label at the spinner position, so that array must follow the spinner's order.
     */
    private String buildDescription() {
        String sourcePath = this.sourcePathField.getText().toString();
        String destinationPath = this.destinationPathField.getText().toString();
        String mode = getResources().getStringArray(ArrayResourceIds.task_file_copy_mode_arrays)[this.modeSpinner.getSelectedItemPosition()];
        return this.getString(StringResources.task_file_copy_title_source) + " " + sourcePath + "\n" +
               this.getString(StringResources.task_file_copy_title_destination) + " " + destinationPath + "\n" +
               this.getString(StringResources.task_file_copy_mode) + " " + mode;
    }

    private void restoreFromIntent() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate", false);
        this.itemHash = intent.getStringExtra("itemHash");

        // Restoring needs both the update flag and a hash; a missing map leaves the layout
        // defaults.
        if (this.isUpdate && this.itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> existingFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (existingFields != null) {
                ViewValueBinder.setEditTextValue(this.sourcePathField, existingFields.get("field1"));
                ViewValueBinder.setEditTextValue(this.destinationPathField, existingFields.get("field2"));
                ViewValueBinder.setSpinnerValue(this.modeSpinner, existingFields.get("field3"));
            }
        }
    }

    /**
     * Checks run in order and the first failure picks the message: empty fields, then the source
     * path, then the destination. FileStorage.isValidPath does both path checks.
     */
    private boolean validateInputs() {
        String sourcePath = this.sourcePathField.getText().toString();
        String destinationPath = this.destinationPathField.getText().toString();
        // 0 marks "no error"; each failing check below replaces it with a message resource id.
        int errorId = 0;
        if (sourcePath.isEmpty() || destinationPath.isEmpty()) {
            errorId = StringResources.err_some_fields_are_empty;
        } else if (!FileStorage.isValidPath(sourcePath)) {
            errorId = StringResources.task_file_copy_err_incorrect_file_path;
        } else if (!FileStorage.isValidPath(destinationPath)) {
            errorId = StringResources.task_file_copy_err_incorrect_folder_path;
        }
        // On failure a toast explains the problem, and the caller keeps the screen open.
        if (errorId != 0) {
            ToastUtils.showToastOnUiThread(this, this.getString(errorId));
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        // Request code 1 answers the file picker and fills the source; code 2 answers the folder
        // picker and fills the destination.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    filePath = data.getStringExtra("kIntentKeySelectedPath");
                    // A null or empty path leaves the field as it was; otherwise the cursor moves
                    // to the end of the new text.
                    if (!(filePath == null || filePath.isEmpty())) {
                        this.sourcePathField.setText(filePath);
                        this.sourcePathField.setSelection(filePath.length());
                        break;
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    filePath = data.getStringExtra("kIntentKeySelectedPath");
                    if (!(filePath == null || filePath.isEmpty())) {
                        this.destinationPathField.setText(filePath);
                        this.destinationPathField.setSelection(filePath.length());
                        return;
                    }
                    return;
                }
                break;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_file_copy);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        final Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(myToolbar);
        this.sourcePathField = (EditText) findViewById(IdResources.myFilePath);
        this.destinationPathField = (EditText) findViewById(IdResources.myFolderPath);
        this.modeSpinner = (Spinner) findViewById(IdResources.modeSpinner);
        // Licensed users do not see the file-operations warning.
        if (ProfileStore.getInstance().verifyLicense()) {
            TextView warningView = (TextView) findViewById(IdResources.file_operations_warning);
            warningView.setVisibility(View.GONE);
        }
        restoreFromIntent();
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
        setTaskType(taskType);
    }

    public void onSelectFileClick(View view) {
        // Stays the generic error if the licensed launch throws, because that catch changes
        // nothing.
        int errorMessageId = StringResources.error;
        // A verified license uses one file-manager action. Otherwise a separate app's action is
        // tried if that package is installed, and on failure the message names the missing or
        // outdated app.
        if (ProfileStore.getInstance().verifyLicense()) {
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            // Type 1 goes with the file-selection title, and the reply comes back with request
            // code 1 to fill the source.
            intent.putExtra("kIntentKeySelectionType", 1);
            intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_file_copy_file_select));
            try {
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            Intent intent2 = new Intent();
            intent2.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            intent2.putExtra("kIntentKeySelectionType", 1);
            intent2.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_file_copy_file_select));
            try {
                startActivityForResult(intent2, 1);
                return;
            } catch (Exception e2) {
                // The package is installed but its action could not be launched, so the message
                // asks for an update.
                errorMessageId = StringResources.need_update_nfctasks;
            }
        } else {
            errorMessageId = StringResources.need_nfctasks;
        }
        ToastUtils.showToastOnUiThread(this, this.getString(errorMessageId));
    }

    public void onSelectFolderClick(View view) {
        // Same launch order as onSelectFileClick, but with selection type 2, the folder title and
        // request code 2, so the answer fills the destination.
        int errorMessageId = StringResources.error;
        if (ProfileStore.getInstance().verifyLicense()) {
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            intent.putExtra("kIntentKeySelectionType", 2);
            intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_file_copy_folder_select));
            try {
                startActivityForResult(intent, 2);
                return;
            } catch (Exception e) {
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            Intent intent2 = new Intent();
            intent2.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            intent2.putExtra("kIntentKeySelectionType", 2);
            intent2.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_file_copy_folder_select));
            try {
                startActivityForResult(intent2, 2);
                return;
            } catch (Exception e2) {
                errorMessageId = StringResources.need_update_nfctasks;
            }
        } else {
            errorMessageId = StringResources.need_nfctasks;
        }
        ToastUtils.showToastOnUiThread(this, this.getString(errorMessageId));
    }

    public void onValidateButtonClick(View view) {
        // Nothing is returned until all three checks pass; when they fail, validateInputs has
        // already shown the toast.
        if (validateInputs()) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            // Task value, description and field map are all built from the same field values, so
            // they agree.
            intent.putExtra("itemTask", buildTaskValue());
            intent.putExtra("itemDescription", buildDescription());
            intent.putExtra("itemHash", this.itemHash);
            intent.putExtra("itemUpdate", this.isUpdate);
            intent.putExtra("itemFields", buildFieldsMap());
            setResult(RESULT_OK, intent);
            // setResult comes before finish so the caller receives this intent.
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }
}
