package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;

import java.util.HashMap;

/**
 * Editor screen for a task that writes a text to a file: the task is "folder/name|mode|content", mode
 * being the position in task_write_file_mode_arrays.
 */
public class TaskWriteFileActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_MISC_WRITE_FILE.value;

    private EditText fileNameEdit;
    private EditText folderPathEdit;
    private EditText contentEdit;
    private Spinner modeSpinner;
    private boolean isUpdate = false;
    private String itemHash = null;

    // The Pro version opens the droidautomation file manager, otherwise the NFC Tasks one (if installed)
    public void onSelectFileClick(View view) {
        String action;
        if (ProfileStore.getInstance().verifyLicense()) {
            action = "com.zendeno.apps.droidautomation.FILE_MANAGER";
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            action = "com.zendeno.apps.nfctasks.se.FILE_MANAGER";
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.need_nfctasks));
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("kIntentKeySelectionType", 2);
        intent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_write_file_select));
        try {
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.need_update_nfctasks));
        }
    }

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", fileNameEdit.getText().toString());
        fields.put("field2", folderPathEdit.getText().toString());
        fields.put("field3", contentEdit.getText().toString());
        fields.put("field4", String.valueOf(modeSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void restoreFields() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) i.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(fileNameEdit, fields.get("field1"));
                ViewValueBinder.setEditTextValue(folderPathEdit, fields.get("field2"));
                ViewValueBinder.setEditTextValue(contentEdit, fields.get("field3"));
                ViewValueBinder.setSpinnerValue(modeSpinner, fields.get("field4"));
            }
        }
    }

    // Insert the chosen variable at the cursor, or append it
    private void insertVariable(EditText edit, String value, int selectionField) {
        if (selectionField != -1) {
            edit.setText(new StringBuffer(edit.getText().toString()).insert(selectionField, value).toString());
            edit.setSelection(selectionField + value.length());
        } else {
            edit.setText(edit.getText().toString() + value);
            edit.setSelection(edit.length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Folder chosen in the file manager
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String selectedFilePath = data.getStringExtra("kIntentKeySelectedPath");
            if (selectedFilePath != null && !selectedFilePath.isEmpty()) {
                folderPathEdit.setText(selectedFilePath);
                folderPathEdit.setSelection(selectedFilePath.length());
            }
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                String value = data.getStringExtra("kResultValue");
                String field = data.getStringExtra("kTargetField");
                int selectionField = data.getIntExtra("kSelectionField", -1);
                if (value != null && !value.isEmpty()) {
                    if ("field1".equals(field)) {
                        insertVariable(fileNameEdit, value, selectionField);
                    }
                    if ("field3".equals(field)) {
                        insertVariable(contentEdit, value, selectionField);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_write_file);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        fileNameEdit = (EditText) findViewById(IdResources.myFileName);
        folderPathEdit = (EditText) findViewById(IdResources.myFolderPath);
        contentEdit = (EditText) findViewById(IdResources.myContent);
        modeSpinner = (Spinner) findViewById(IdResources.modeSpinner);
        restoreFields();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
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

    public void onSelectVarsButtonClick1(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field1");
        i.putExtra("kSelectionField", fileNameEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field3");
        i.putExtra("kSelectionField", contentEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View v) {
        String fileName = fileNameEdit.getText().toString();
        String folderPath = folderPathEdit.getText().toString();
        String content = contentEdit.getText().toString();
        if (fileName.isEmpty() || folderPath.isEmpty() || content.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return;
        }
        if (!FileStorage.isValidPath(folderPath)) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.task_write_err_incorrect_folder_path));
            return;
        }
        int mode = modeSpinner.getSelectedItemPosition();
        String modeLabel = getResources().getStringArray(ArrayResourceIds.task_write_file_mode_arrays)[mode];
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", taskType);
        i.putExtra("itemTask", folderPath + "/" + fileName + "|" + mode + "|" + content);
        i.putExtra("itemDescription", folderPath + "/" + fileName + " (" + modeLabel + ")\n" + content);
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
