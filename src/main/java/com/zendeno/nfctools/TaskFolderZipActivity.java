/*
 * Edits a folder-zip task made of a source folder, an archive name and a destination folder, and
 * returns it to the caller in a result Intent. Three request codes share onActivityResult: 3 for
 * the source picker, 4 for the destination picker and 2 for ChooseVarsActivity. ChooseVarsActivity
 * supplies text that is spliced into the archive-name field at the cursor. onCreate binds the
 * views and then loadItemFields restores them in update mode. onValidateButtonClick runs
 * validateFields, then returns the pipe-joined task, a description ending in the .zip path, and a
 * field map. isUpdate and itemHash pass from the launching Intent to the result unchanged.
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

public class TaskFolderZipActivity extends BaseActivity {

    // Variables
    private final static int requestType = TaskType.TASK_FOLDER_ZIP.value;
    /**
     * Taken from the "itemUpdate" extra and echoed back in the result.
     */
    private boolean isUpdate = false;
    /**
     * Null for a new task, which blocks pre-filling even when isUpdate is true.
     */
    private String itemHash = null;

    // UI Elements
    private EditText zipNameField;
    private EditText sourcePathField;
    private EditText destinationPathField;

    // Build the HashMap containing parameters
    private HashMap<String,String> buildFields() {
        // The key order follows the task string, not the screen: "field1" is the source, "field2"
        // the zip name and "field3" the destination. loadItemFields and the variable insertion,
        // which targets "field2", depend on this mapping.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", sourcePathField.getText().toString());
        fields.put("field2", zipNameField.getText().toString());
        fields.put("field3", destinationPathField.getText().toString());
        return fields;
    }

    // Build the task
    private String buildTask() {
        // Example: source /data, name backup and destination /out give "/data|backup|/out".
        return sourcePathField.getText().toString() + "|" + zipNameField.getText().toString() + "|" + destinationPathField.getText().toString();
    }

    // Build the description
    private String buildDescription() {
        String zipName = zipNameField.getText().toString();
        String source = sourcePathField.getText().toString();
        String destination = destinationPathField.getText().toString();
        // Builds the target as destination + "/" + name + ".zip", so /out and backup show as
        // /out/backup.zip.
        return getString(StringResources.task_folder_zip_title_source) + " " + source + "\n" + getString(StringResources.task_folder_zip_to)
                + " " + destination + "/" + zipName + ".zip";
    }

    // Load item parameters if available
    private void loadItemFields() {

        Intent intent = getIntent();
        HashMap<String, String> fields;

        // Defaults to false when absent.
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // If we are updating a task
        if (isUpdate && itemHash != null) {

            // Load parameters
            fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // Without an "itemFields" extra, update mode keeps the layout's values.
            if (fields != null) {
                ViewValueBinder.setEditTextValue(sourcePathField, fields.get("field1"));
                ViewValueBinder.setEditTextValue(zipNameField, fields.get("field2"));
                ViewValueBinder.setEditTextValue(destinationPathField, fields.get("field3"));
            }

        }

    }

    // Check if all fields are good
    private boolean validateFields() {

        // Step 1: Check if all fields are filled
        int errorMessageId;

        String zipName = zipNameField.getText().toString();
        String source = sourcePathField.getText().toString();
        String destination = destinationPathField.getText().toString();

        // Any of the three being empty fails first. The name gets only this emptiness check and is
        // never path-validated.
        if ((zipName.isEmpty()) || (source.isEmpty()) || (destination.isEmpty())) {
            errorMessageId = StringResources.err_some_fields_are_empty;
        } else {

            // Step 2: Check if the source folder path is correct
            if (!FileStorage.isValidPath(source)) {
                // The source is tested before the destination, so when both are bad only the
                // source message shows.
                errorMessageId = StringResources.task_folder_zip_err_incorrect_folder_source_path;
            }

            // Step 3: Check if the destination folder path is correct
            else if (!FileStorage.isValidPath(destination)) {
                errorMessageId = StringResources.task_folder_zip_err_incorrect_folder_destination_path;
            }

            // Finally return true
            else {
                // Only failing branches fall through to the toast below.
                return true;
            }

        }

        ToastUtils.showToastOnUiThread(this, getString(errorMessageId));
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String data_returned;

        // Request code 3 comes from onSelectFolderSourceClick and code 4 from
        // onSelectFolderDestinationClick; each fills its own field.
        if ((resultCode == RESULT_OK) && (requestCode == 3)) {

            data_returned = data.getStringExtra("kIntentKeySelectedPath");

            // A missing or empty path keeps the existing text.
            if ((data_returned != null) && (!data_returned.isEmpty())) {
                sourcePathField.setText(data_returned);
                sourcePathField.setSelection(data_returned.length());
            }

        } else if ((resultCode == RESULT_OK) && (requestCode == 4)) {

            // Same as the source branch, but it writes the destination field.
            data_returned = data.getStringExtra("kIntentKeySelectedPath");

            if ((data_returned != null) && (!data_returned.isEmpty())) {
                destinationPathField.setText(data_returned);
                destinationPathField.setSelection(data_returned.length());
            }

        } else if ((resultCode == RESULT_OK) && (requestCode == 2)) {
            // Request code 2 is the ChooseVarsActivity result, and both extras must be present for
            // it to be applied.
            if ((data.hasExtra("kTargetField")) && (data.hasExtra("kResultValue"))) {
                String value = data.getStringExtra("kResultValue");
                String target_field = data.getStringExtra("kTargetField");
                // Falls back to -1 when absent, which selects the append path below.
                int selectionField = data.getIntExtra("kSelectionField", -1);

                // An empty value or target means there is nothing to insert.
                if ((value == null) || (value.isEmpty()) || (target_field == null) || (target_field.isEmpty())) {
                    return;
                }

                // "field2" is the only target handled, matching the zip-name key used in
                // buildFields and onSelectVarsButtonClick1; any other target is ignored.
                if ("field2".equals(target_field)) {

                    // With no cursor position, the value is appended and the cursor moves to the
                    // end, e.g. "arch" plus "X" gives "archX".
                    if (selectionField == -1) {
                        String temp = zipNameField.getText().toString();
                        temp = temp + value;
                        zipNameField.setText(temp);
                        zipNameField.setSelection(zipNameField.length());
                    } else {

                        StringBuffer input = new StringBuffer(zipNameField.getText().toString());
                        // Splices the value in at the saved cursor: "abc" with position 1 and
                        // value "X" becomes "aXbc", and the cursor ends at 1 + 1 = 2.
                        input = input.insert(selectionField, value);
                        zipNameField.setText(input.toString());
                        zipNameField.setSelection(selectionField + value.length());

                    }
                    return;

                }

            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-right exit as cancel and validate.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        // Cancels without a data Intent.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load Layout
        setContentView(R.layout.task_folder_zip);

        // Set orientation
        ProfileStore p_profile = ProfileStore.getInstance();
        // Orientation comes from the ProfileStore profile.
        setRequestedOrientation(p_profile.getOrientation(getApplicationContext()));

        // Get UI Elements and set Values
        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        zipNameField = (EditText) findViewById(IdResources.myZipName);
        sourcePathField = (EditText) findViewById(IdResources.myFolderSourcePath);
        // All three fields must be bound before loadItemFields below writes into them.
        destinationPathField = (EditText) findViewById(IdResources.myFolderDestinationPath);

        // Show warning if necessary
        ProfileStore p_profile_store = ProfileStore.getInstance();
        // The warning stays shown unless verifyLicense() returns true.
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
                // The up arrow reuses the back handling.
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
     * Destination picker; its result returns under request code 4.
     */
    public void onSelectFolderDestinationClick(View view) {

        // Default message when no picker branch runs.
        int stringResErrorId = StringResources.need_nfctasks;

        ProfileStore p_profile_store = ProfileStore.getInstance();

        // The first action is used when verifyLicense() is true; otherwise the second is used only
        // if isAppInstalled reports its package. A launch that throws changes the message, and
        // only a successful launch skips the toast.
        if (p_profile_store.verifyLicense()) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_zip_folder_select));
            try {
                // Code 4 routes the chosen path into destinationPathField.
                startActivityForResult(it, 4);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.error;
            }

        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_zip_folder_select));
            try {
                startActivityForResult(it, 4);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.need_update_nfctasks;
            }

        }

        ToastUtils.showToastOnUiThread(this, getString(stringResErrorId));

    }

    /**
     * Source picker; identical to the destination one except that it uses request code 3.
     */
    public void onSelectFolderSourceClick(View view) {

        int stringResErrorId = StringResources.need_nfctasks;

        ProfileStore p_profile_store = ProfileStore.getInstance();

        if (p_profile_store.verifyLicense()) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_zip_folder_select));
            try {
                // Code 3 routes the chosen path into sourcePathField.
                startActivityForResult(it, 3);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.error;
            }

        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_zip_folder_select));
            try {
                startActivityForResult(it, 3);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.need_update_nfctasks;
            }

        }

        // Reached only when no picker could be started.
        ToastUtils.showToastOnUiThread(this, getString(stringResErrorId));

    }

    /**
     * Opens the variable chooser for the archive-name field and records where to insert the chosen
     * text.
     */
    public void onSelectVarsButtonClick1(View view) {

        Intent iChooseVars = new Intent(this, ChooseVarsActivity.class);
        // "field2" is echoed back as kTargetField and is the only target onActivityResult acts on.
        iChooseVars.putExtra("kTargetField", "field2");
        // TextView.getSelectionStart returns -1 when there is no cursor, which makes
        // onActivityResult append instead of insert.
        iChooseVars.putExtra("kSelectionField", zipNameField.getSelectionStart());
        // Request code 2 is reserved for this chooser; the folder pickers use 3 and 4.
        startActivityForResult(iChooseVars, 2);
        // Slides left on entry, the opposite of this screen's slide-right exit.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

    }

    public void onValidateButtonClick(View view) {

        // On failure, validateFields has already shown a toast and nothing is returned.
        if (validateFields()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", requestType);
            returnIntent.putExtra("itemTask", buildTask());
            returnIntent.putExtra("itemDescription", buildDescription());
            // May be null when creating a new task; isUpdate travels with it.
            returnIntent.putExtra("itemHash", itemHash);
            returnIntent.putExtra("itemUpdate", isUpdate);
            returnIntent.putExtra("itemFields", buildFields());
            // The result is set before finish so the caller receives it.
            setResult(RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }

    }

}
