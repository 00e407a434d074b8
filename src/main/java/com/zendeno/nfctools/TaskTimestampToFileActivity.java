/*
 * Edits a task that writes text to a file: three text fields hold a file name, a folder path and
 * the content, and the activity returns them to its caller in a result intent. When it is launched
 * with "itemUpdate" true and an "itemHash", restoreFields refills the fields from the "itemFields"
 * map, so buildFieldsMap and restoreFields must use the same keys. A folder picker (request code
 * 1) and a variable chooser (request code 2) feed values back through onActivityResult. On
 * validation the fields are packed into a task string, a readable description and the field map,
 * and the activity finishes with RESULT_OK.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskTimestampToFileActivity extends BaseActivity {
    /**
     * Sent to setTaskType on every resume and returned as "requestType" in the result intent.
     */
    private static final int taskType = TaskType.TASK_MISC_TIMESTAMPING_TO_FILE.value;

    private EditText fileNameEdit;
    private EditText folderPathEdit;
    private EditText contentEdit;

    /**
     * Both values are read from the launching intent by restoreFields and echoed back unchanged by
     * onValidateButtonClick; itemHash stays null for a new item.
     */
    private boolean updating = false;
    private String itemHash = null;

    /**
     * field1 is the file name, field2 the folder and field3 the content; restoreFields reads the
     * same keys, and field1 and field3 are also the "kTargetField" values sent to the variable
     * chooser.
     */
    private HashMap<String, String> buildFieldsMap() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", fileNameEdit.getText().toString());
        fields.put("field2", folderPathEdit.getText().toString());
        fields.put("field3", contentEdit.getText().toString());
        return fields;
    }

    /**
     * Joins folder and name with "/" and puts "|" before the content, e.g. folder "/sdcard/logs",
     * name "run" and content "x" give "/sdcard/logs/run|x"; unlike buildDescription, no suffix is
     * added to the name.
     */
    private String buildTaskString() {
        String fileName = fileNameEdit.getText().toString();
        String filePath = folderPathEdit.getText().toString();
        String fileContent = contentEdit.getText().toString();
        return filePath + "/" + fileName + "|" + fileContent;
    }

    /**
     * Appends the resource suffix to the file name and puts the content on its own line, e.g.
     * "/sdcard/logs/run" plus the suffix, then "\nx".
     */
    private String buildDescription() {
        String fileName = fileNameEdit.getText().toString();
        String filePath = folderPathEdit.getText().toString();
        String fileContent = contentEdit.getText().toString();
        String suffix = getString(StringResources.task_timestamp_to_file_filename_type);
        String fullFileName = fileName + suffix;
        return filePath + "/" + fullFileName + "\n" + fileContent;
    }

    // Restauration des valeurs des champs depuis l intent
    private void restoreFields() {
        Intent receivedIntent = getIntent();
        updating = receivedIntent.getBooleanExtra("itemUpdate", false);
        itemHash = receivedIntent.getStringExtra("itemHash");
        // A new item needs both the update flag and a hash before anything is restored; otherwise
        // the fields stay as the layout defines them.
        if (!updating || itemHash == null) {
            return;
        }

        // The cast assumes the extra is a map in the shape built by buildFieldsMap and returned in
        // an earlier result.
        HashMap<String, String> fields = (HashMap<String, String>) receivedIntent.getSerializableExtra("itemFields");
        if (fields == null) {
            return;
        }

        ViewValueBinder.setEditTextValue(fileNameEdit, fields.get("field1"));
        ViewValueBinder.setEditTextValue(folderPathEdit, fields.get("field2"));
        ViewValueBinder.setEditTextValue(contentEdit, fields.get("field3"));
    }

    // Verification des valeurs renseignees
    private boolean validateFields() {
        String fileName = fileNameEdit.getText().toString();
        String folderPath = folderPathEdit.getText().toString();
        String fileContent = contentEdit.getText().toString();

        String errorMessage = null;

        // Emptiness is checked first and the path check runs only when all three fields are
        // filled, so at most one toast is shown.
        if (fileName.isEmpty() || folderPath.isEmpty() || fileContent.isEmpty()) {
            errorMessage = getString(StringResources.err_some_fields_are_empty);
            ToastUtils.showToastOnUiThread(this, errorMessage);
        } else {
            if (!FileStorage.isValidPath(folderPath)) {
                errorMessage = getString(StringResources.task_write_err_incorrect_folder_path);
                ToastUtils.showToastOnUiThread(this, errorMessage);
            } else {
                return true;
            }
        }

        return false;
    }

    // --- Retour de la selection de dossier et des variables ---
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == AppCompatActivity.RESULT_OK) {
            // Request code 1 is the folder picker started by onSelectFileClick; a missing or empty
            // path leaves the field unchanged.
            if (requestCode == 1) {
                String selectedFilePath;
                selectedFilePath = data.getStringExtra("kIntentKeySelectedPath");

                if ((selectedFilePath == null) || selectedFilePath.isEmpty()) {
                    return;
                }
                folderPathEdit.setText(selectedFilePath);
                // Moves the cursor to the end of the new path.
                folderPathEdit.setSelection(selectedFilePath.length());
            }
        }
        if (resultCode == RESULT_OK) {
            // Request code 2 is ChooseVarsActivity; the target field and cursor position are the
            // ones sent by onSelectVarsButtonClick1 or onSelectVarsButtonClick2.
            if (requestCode == 2) {
                if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                    String receivedData = data.getStringExtra("kResultValue");
                    String targetField = data.getStringExtra("kTargetField");

                    // -1 means no position came back, in which case the value is appended at the
                    // end of the field.
                    int editCursor = data.getIntExtra("kSelectionField", -1);

                    if ((receivedData != null) && !receivedData.isEmpty() &&
                            (targetField != null) && !targetField.isEmpty()) {

                        if ("field1".equals(targetField)) {
                            // Inserts at the saved cursor, e.g. "log.txt" with cursor 3 and value
                            // "%d" gives "log%d.txt" and the cursor moves to 5, just after the
                            // inserted text.
                            if (editCursor != -1) {
                                fileNameEdit.setText(
                                        new StringBuffer(fileNameEdit.getText().toString())
                                                .insert(editCursor, receivedData)
                                                .toString()
                                );
                                fileNameEdit.setSelection(editCursor + receivedData.length());
                            } else {
                                // With no cursor the value is appended and the cursor goes to the
                                // end of the text.
                                receivedData = fileNameEdit.getText().toString() + receivedData;
                                fileNameEdit.setText(receivedData);
                                fileNameEdit.setSelection(fileNameEdit.length());
                            }
                        }

                        // Same insert-or-append logic for the content field; field2 is not handled
                        // here because only field1 and field3 have a variable button.
                        if ("field3".equals(targetField)) {
                            if (editCursor != -1) {
                                contentEdit.setText(
                                        new StringBuffer(contentEdit.getText().toString())
                                                .insert(editCursor, receivedData)
                                                .toString()
                                );
                                contentEdit.setSelection(editCursor + receivedData.length());
                            } else {
                                receivedData = contentEdit.getText().toString() + receivedData;
                                contentEdit.setText(receivedData);
                                contentEdit.setSelection(contentEdit.length());
                            }
                        }
                    }
                }
            }
        }
    }

    // --- Evenements activite ---
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        super.onBackPressed();

        // Animation de sortie
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }

    /**
     * Cancels explicitly with RESULT_CANCELED and plays the same slide-out animation as the back
     * button.
     */
    public void onCancelButtonClick(final View view) {
        // Set result code
        setResult(AppCompatActivity.RESULT_CANCELED, null);

        // Closing current activity
        finish();

        // Animation de sortie
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Default code
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_timestamp_to_file);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // TOOLBAR
        Toolbar toolbarObject = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbarObject.setNavigationIcon(ResourceIds.arrow_back_white);

        // Set actionbar
        setSupportActionBar(toolbarObject);

        // Recuperation des elements de la page
        fileNameEdit = (EditText) findViewById(IdResources.myFileName);
        // All three fields must be bound before restoreFields runs, because it writes into them.
        folderPathEdit = (EditText) findViewById(IdResources.myFolderPath);
        contentEdit = (EditText) findViewById(IdResources.myContent);

        // Restauration des valeurs des champs depuis l intent
        restoreFields();
    }

    // Selection de l item toolbar
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        setTaskType(taskType);
    }

    /**
     * A verified license opens the file manager for the first action; otherwise the other app's
     * file manager is used if that app is installed, and a toast explains each failure.
     */
    public void onSelectFileClick(final View view) {
        String errorMessage;

        if (ProfileStore.getInstance().verifyLicense()) {
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            intent.putExtra("kIntentKeySelectionType", 2);
            intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_write_file_select));

            try {
                // startActivityForResult throws if no activity handles the action, so the
                // exception becomes an error toast.
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                errorMessage = getString(StringResources.error);
                ToastUtils.showToastOnUiThread(this, errorMessage);
            }
        } else {
            if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
                Intent intent = new Intent();
                intent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
                intent.putExtra("kIntentKeySelectionType", 2);
                intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_write_file_select));

                try {
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    // In the fallback path, a failed launch is reported as the other app needing
                    // an update.
                    errorMessage = getString(StringResources.need_update_nfctasks);
                    ToastUtils.showToastOnUiThread(this, errorMessage);
                }
            } else {
                errorMessage = getString(StringResources.need_nfctasks);
                ToastUtils.showToastOnUiThread(this, errorMessage);
            }
        }
    }

    public void onSelectVarsButtonClick1(final View view) {
        Intent goToVariables = new Intent(TaskTimestampToFileActivity.this, ChooseVarsActivity.class);
        goToVariables.putExtra("kTargetField", "field1");
        // The cursor position is sent so the chosen variable can be inserted where the user was
        // typing.
        goToVariables.putExtra("kSelectionField", fileNameEdit.getSelectionStart());
        startActivityForResult(goToVariables, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(final View view) {
        Intent goToVariables = new Intent(TaskTimestampToFileActivity.this, ChooseVarsActivity.class);
        goToVariables.putExtra("kTargetField", "field3");
        goToVariables.putExtra("kSelectionField", contentEdit.getSelectionStart());
        startActivityForResult(goToVariables, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Returns early on invalid input; otherwise returns the task, description, hash, update flag
     * and field map with RESULT_OK, and closes with the slide-out animation.
     */
    public void onValidateButtonClick(final View view) {
        // Validation structure de la tache
        if (!validateFields()) {
            return;
        }

        // Construction de la chaine Item
        String task = buildTaskString();

        // Construction de la description de l action
        String description = buildDescription();

        // Add result to intent
        Intent intent = new Intent();
        intent.putExtra("requestMode", 2);
        intent.putExtra("requestType", taskType);
        intent.putExtra("itemTask", task);
        intent.putExtra("itemDescription", description);
        // Returning the hash and the update flag lets the caller tell an edit of an existing item
        // from a new one.
        intent.putExtra("itemHash", itemHash);
        intent.putExtra("itemUpdate", updating);
        intent.putExtra("itemFields", buildFieldsMap());

        // Set result code
        setResult(AppCompatActivity.RESULT_OK, intent);

        // Closing current activity
        finish();

        // Animation de sortie
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }
}
