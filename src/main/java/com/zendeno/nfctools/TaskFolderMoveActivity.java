/*
 * Edits a folder-move task made of a source path, a destination path and a mode chosen from a
 * spinner, and returns it to the caller in a result Intent. onCreate binds the three views and
 * then loadItemFields restores them in update mode. Two picker handlers launch an external file
 * manager with request code 1 for the source or 2 for the destination, and onActivityResult routes
 * each answer back to its field by that code. onValidateButtonClick runs validateFields, then
 * returns the pipe-joined task string, a readable description and a field map keyed "field1" to
 * "field3". isUpdate and itemHash pass from the launching Intent to the result unchanged.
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

public class TaskFolderMoveActivity extends BaseActivity {

    // Variables
    private final static int requestType = TaskType.TASK_FOLDER_MOVE.value;
    /**
     * Read from the "itemUpdate" extra and echoed back in the result; false for a new task.
     */
    private boolean isUpdate = false;
    /**
     * Null for a new task; update pre-filling needs it to be non-null.
     */
    private String itemHash = null;

    // UI Elements
    private EditText sourcePathField;
    private EditText destinationPathField;
    /**
     * Its selected position, not its label, is what gets stored and put into the task string.
     */
    private Spinner modeSpinner;

    // Build the HashMap containing parameters
    private HashMap<String,String> buildFields() {
        // The keys must match the ones loadItemFields reads: "field1" is the source, "field2" the
        // destination and "field3" the mode.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", sourcePathField.getText().toString());
        fields.put("field2", destinationPathField.getText().toString());
        // The mode is saved as a position index in text form, such as "1", and setSpinnerValue
        // takes that same text back on edit.
        fields.put("field3", String.valueOf(modeSpinner.getSelectedItemPosition()));
        return fields;
    }

    // Build the task
    private String buildTask() {
        // Joins the values with "|"; for example, source /a, destination /b and position 0 give
        // "/a|/b|0".
        return sourcePathField.getText().toString() + "|" + destinationPathField.getText().toString() + "|" + String.valueOf(modeSpinner.getSelectedItemPosition());
    }

    // Build the description
    private String buildDescription() {
        String source = sourcePathField.getText().toString();
        String destination = destinationPathField.getText().toString();
        // Looks up the label by spinner position, so this array's order must match the spinner's
        // entries or the description will name the wrong mode.
        String mode = getResources().getStringArray(ArrayResourceIds.task_folder_move_mode_arrays)[modeSpinner.getSelectedItemPosition()];
        // Produces three lines, each a localized title, a space and a value: source, destination,
        // then mode label.
        return getString(StringResources.task_folder_move_title_source) + " " + source + "\n" + getString(StringResources.task_folder_move_title_destination)
                + " " + destination + "\n" + getString(StringResources.task_folder_move_mode)
                + " " + mode;
    }

    // Load item parameters if available
    private void loadItemFields() {

        Intent intent = getIntent();
        HashMap<String, String> fields;

        // Defaults to false when the extra is absent.
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // If we are updating a task
        if (isUpdate && itemHash != null) {

            // Load parameters
            fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // Without an "itemFields" extra, update mode opens with the views as the layout
            // defines them.
            if (fields != null) {
                ViewValueBinder.setEditTextValue(sourcePathField, fields.get("field1"));
                ViewValueBinder.setEditTextValue(destinationPathField, fields.get("field2"));
                // Takes the index text saved under "field3" by buildFields.
                ViewValueBinder.setSpinnerValue(modeSpinner, fields.get("field3"));
            }

        }

    }

    // Check if all fields are good
    private boolean validateFields() {

        // Step 1: Check if all fields are filled
        int errorMessageId;

        String source = sourcePathField.getText().toString();
        String destination = destinationPathField.getText().toString();

        // Fails if either path is empty, before any path check runs.
        if ((source.isEmpty()) || (destination.isEmpty())) {
            errorMessageId = StringResources.err_some_fields_are_empty;
        } else {

            // The source is checked before the destination, so when both are invalid only the
            // source message appears.
            if (!FileStorage.isValidPath(source)) {
                errorMessageId = StringResources.task_folder_move_err_incorrect_folder_source_path;
            } else if (!FileStorage.isValidPath(destination)) {
                errorMessageId = StringResources.task_folder_move_err_incorrect_folder_destination_path;
            } else {
                // Success returns without a toast; only failures reach the toast below.
                return true;
            }

        }

        // Only failure branches reach here, and each one has set errorMessageId.
        ToastUtils.showToastOnUiThread(this, getString(errorMessageId));
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 comes from onSelectFolderSourceClick and code 2 from
        // onSelectFolderDestinationClick; any other code or a cancelled result changes nothing.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {

            String data_returned = data.getStringExtra("kIntentKeySelectedPath");

            // A missing or empty path leaves the user's text in place.
            if ((data_returned != null) && (!data_returned.isEmpty())) {
                sourcePathField.setText(data_returned);
                // Moves the cursor to the end of the new text.
                sourcePathField.setSelection(data_returned.length());
            }

        } else if ((resultCode == RESULT_OK) && (requestCode == 2)) {

            // Same handling as the source branch, but it writes to the destination field.
            String data_returned = data.getStringExtra("kIntentKeySelectedPath");

            if ((data_returned != null) && (!data_returned.isEmpty())) {
                destinationPathField.setText(data_returned);
                destinationPathField.setSelection(data_returned.length());
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide-right exit also used by cancel and validate.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        // Returns RESULT_CANCELED with no data Intent.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load Layout
        setContentView(R.layout.task_folder_move);

        // Set orientation
        ProfileStore p_profile = ProfileStore.getInstance();
        // Orientation follows the ProfileStore profile setting.
        setRequestedOrientation(p_profile.getOrientation(getApplicationContext()));

        // Get UI Elements and set Values
        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        sourcePathField = (EditText) findViewById(IdResources.myFolderSourcePath);
        destinationPathField = (EditText) findViewById(IdResources.myFolderDestinationPath);
        // All three views must be bound before loadItemFields runs below, because it writes into
        // each of them.
        modeSpinner = (Spinner) findViewById(IdResources.modeSpinner);

        // Show warning if necessary
        ProfileStore p_profile_store = ProfileStore.getInstance();
        // The warning stays visible unless verifyLicense() returns true.
        if (p_profile_store.verifyLicense()) {
            TextView tv_warning_msg = (TextView) findViewById(IdResources.file_operations_warning);
            tv_warning_msg.setVisibility(View.GONE);
        }

        // Load Item fields (if needed)
        loadItemFields();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like back.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set request type
        setTaskType(requestType);

    }

    /**
     * Launches the picker for the destination field with request code 2; the source picker below
     * is identical except that it uses code 1.
     */
    public void onSelectFolderDestinationClick(View view) {

        // Shown when neither picker branch is taken.
        int stringResErrorId = StringResources.need_nfctasks;

        ProfileStore p_profile_store = ProfileStore.getInstance();

        // The first picker action is used when verifyLicense() is true. Otherwise the second is
        // used only if isAppInstalled reports its package. A launch that throws replaces the
        // message, and only a successful launch skips the toast.
        if (p_profile_store.verifyLicense()) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_move_folder_select));
            try {
                // Code 2 sends the selection to destinationPathField in onActivityResult.
                startActivityForResult(it, 2);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.error;
            }

        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_move_folder_select));
            try {
                startActivityForResult(it, 2);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.need_update_nfctasks;
            }

        }

        ToastUtils.showToastOnUiThread(this, getString(stringResErrorId));

    }

    /**
     * Source picker; its result comes back under request code 1.
     */
    public void onSelectFolderSourceClick(View view) {

        int stringResErrorId = StringResources.need_nfctasks;

        ProfileStore p_profile_store = ProfileStore.getInstance();

        if (p_profile_store.verifyLicense()) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_move_folder_select));
            try {
                // Code 1 sends the selection to sourcePathField in onActivityResult.
                startActivityForResult(it, 1);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.error;
            }

        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_move_folder_select));
            try {
                startActivityForResult(it, 1);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.need_update_nfctasks;
            }

        }

        // Reached only when no picker was started.
        ToastUtils.showToastOnUiThread(this, getString(stringResErrorId));

    }

    public void onValidateButtonClick(View view) {

        // When validation fails, a toast has already been shown and the activity stays open.
        if (validateFields()) {
            Intent returnIntent = new Intent();
            // Every extra the caller needs goes into one Intent: task kind, task text,
            // description, identity and raw fields for later editing.
            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", requestType);
            returnIntent.putExtra("itemTask", buildTask());
            returnIntent.putExtra("itemDescription", buildDescription());
            returnIntent.putExtra("itemHash", itemHash);
            returnIntent.putExtra("itemUpdate", isUpdate);
            returnIntent.putExtra("itemFields", buildFields());
            // The result must be set before finish for the caller to receive it.
            setResult(RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }

    }

}
