/*
 * Lets the user enter one folder path for a folder-delete task, checks it, and returns it to the
 * calling screen in a result Intent. onCreate binds the path field, then loadItemFields pre-fills
 * it when the launching Intent marks an update. onSelectFileClick opens an external file-manager
 * picker, and its answer arrives in onActivityResult. onValidateButtonClick runs validateFields,
 * then packs buildTask, buildDescription and buildFields into the result. isUpdate and itemHash
 * come from the launching Intent and are sent back unchanged.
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

public class TaskFolderDeleteActivity extends BaseActivity {

    // Variables
    private final static int requestType = TaskType.TASK_FOLDER_DELETE.value;
    /**
     * Set from the launching Intent's "itemUpdate" extra in loadItemFields and returned as-is by
     * onValidateButtonClick; it stays false for a new task.
     */
    private boolean isUpdate = false;
    /**
     * Read from the "itemHash" extra; it stays null for a new task, and a null hash blocks
     * pre-filling even when isUpdate is true.
     */
    private String itemHash = null;

    // UI Elements
    private EditText pathField;


    // Build the HashMap containing parameters
    private HashMap<String, String> buildFields() {
        // The path is stored under "field1", which is the key loadItemFields reads back when the
        // task is edited later, so the two keys must stay the same.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", pathField.getText().toString());
        return fields;
    }

    // Build the task
    private String buildTask() {
        // With only one parameter, the task string is the raw path with no separator.
        return pathField.getText().toString();
    }

    // Build the description
    private String buildDescription() {
        // The description is the same text as the task, the plain path.
        return pathField.getText().toString();
    }

    // Load item parameters if available
    private void loadItemFields() {

        Intent intent = getIntent();
        HashMap<String, String> fields;

        // Defaults to false when the extra is absent, so a plain launch counts as creating a new
        // task.
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // If we are updating a task
        if (isUpdate && itemHash != null) {

            // Load parameters
            fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // A missing "itemFields" extra leaves the field as the layout defines it, even in
            // update mode.
            if (fields != null) {
                ViewValueBinder.setEditTextValue(pathField, fields.get("field1"));
            }

        }

    }

    // Check if all fields are good
    private boolean validateFields() {

        // Step 1: Check if all fields are filled
        int errorMessageId;
        String path = pathField.getText().toString();

        // The empty check runs first, so isValidPath only sees non-empty text. Each failing branch
        // picks one message id and falls through to the shared toast below.
        if (path.isEmpty()) {
            errorMessageId = StringResources.err_some_fields_are_empty;
        } else {

            // Check if the folder path is correct
            if (!FileStorage.isValidPath(path)) {
                errorMessageId = StringResources.task_folder_delete_err_incorrect_folder_path;
            } else {
                // Success returns early and shows no toast.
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

        // Request code 1 is the one onSelectFileClick uses. A cancelled picker or any other code
        // leaves the field untouched.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {

            String data_returned = data.getStringExtra("kIntentKeySelectedPath");

            // A missing or empty selection keeps whatever the user already typed.
            if ((data_returned != null) && (!data_returned.isEmpty())) {
                pathField.setText(data_returned);
                // Puts the cursor after the inserted path, e.g. at index 8 for an 8-character
                // path.
                pathField.setSelection(data_returned.length());
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the back handling so the exit uses the same slide-right animation as cancel
        // and validate.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        // Cancels with no data Intent, so the caller gets nothing to save.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load Layout
        setContentView(R.layout.task_folder_delete);

        // Set orientation
        ProfileStore p_profile = ProfileStore.getInstance();
        // The requested orientation comes from the shared ProfileStore profile rather than from
        // the layout.
        setRequestedOrientation(p_profile.getOrientation(getApplicationContext()));

        // Get UI Elements and set Values
        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        pathField = (EditText) findViewById(IdResources.myFilePath);

        // Show warning if necessary
        ProfileStore p_profile_store = ProfileStore.getInstance();
        // The warning view stays visible unless verifyLicense() returns true.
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
            // The toolbar's up arrow takes the same path as the hardware back button, animation
            // included.
            case android.R.id.home:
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

    public void onSelectFileClick(View view) {

        // Default message, shown when neither picker branch is taken.
        int stringResErrorId = StringResources.need_nfctasks;

        ProfileStore p_profile_store = ProfileStore.getInstance();

        // The first picker action is tried when verifyLicense() is true. Otherwise the second is
        // tried, but only if isAppInstalled reports its package. Only a successful launch returns
        // before the toast; a launch that throws swaps in a different message.
        if (p_profile_store.verifyLicense()) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            // The result comes back under request code 1, which onActivityResult matches to fill
            // pathField.
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_delete_file_select));
            try {
                startActivityForResult(it, 1);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.error;
            }

        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {

            Intent it = new Intent();
            it.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            it.putExtra("kIntentKeySelectionType", 2);
            it.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_folder_delete_file_select));
            try {
                startActivityForResult(it, 1);
                return;
            } catch (Exception e) {
                stringResErrorId = StringResources.need_update_nfctasks;
            }

        }

        ToastUtils.showToastOnUiThread(this, getString(stringResErrorId));

    }

    public void onValidateButtonClick(View view) {

        // On failure, validateFields has already shown a toast and the screen stays open for
        // correction.
        if (validateFields()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", requestType);
            returnIntent.putExtra("itemTask", buildTask());
            returnIntent.putExtra("itemDescription", buildDescription());
            // May be null for a new task; the caller also receives isUpdate to tell the two cases
            // apart.
            returnIntent.putExtra("itemHash", itemHash);
            returnIntent.putExtra("itemUpdate", isUpdate);
            returnIntent.putExtra("itemFields", buildFields());
            // The result is set before finish so the calling activity receives it.
            setResult(RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }

    }

}
