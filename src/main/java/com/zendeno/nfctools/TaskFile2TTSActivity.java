/*
 * Edits a task that holds one file path. The path can be typed, or picked in an external
 * file-manager activity chosen by a license check and an installed-app check. The picker's answer
 * for request code 1 reaches onActivityResult, which fills the path field. onCreate binds the
 * field before restoreFromIntent refills it for an update. Validate returns the path as both task
 * value and description, along with the task type, the hash and update flag it received, and a
 * field map.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskFile2TTSActivity extends BaseActivity {

    private final static int taskType = TaskType.TASK_MISC_FILE2TTS.value;
    private EditText filePathField;
    private boolean isUpdate = false;
    private String itemHash = null;


    /**
     * Keyed "field1", matching what restoreFromIntent reads back.
     */
    private HashMap<String, String> buildFieldsMap() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", this.filePathField.getText().toString());
        return fields;
    }

    private void restoreFromIntent() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate", false);
        this.itemHash = intent.getStringExtra("itemHash");

        // Only an update that carries a hash restores the stored path.
        if (this.isUpdate && this.itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> existingFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (existingFields != null) {
                ViewValueBinder.setEditTextValue(this.filePathField, existingFields.get("field1"));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        // Only request code 1, the one onSelectFileClick uses, is handled; other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    filePath = data.getStringExtra("kIntentKeySelectedPath");
                    // A null or empty path leaves the current text as it is. A valid one replaces
                    // it and puts the cursor at its end, so "/sdcard/a.txt" puts it at 13.
                    if (!(filePath == null || filePath.isEmpty())) {
                        this.filePathField.setText(filePath);
                        this.filePathField.setSelection(filePath.length());
                        break;
                    }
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
        setContentView(R.layout.task_file2tts);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        final Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(myToolbar);
        this.filePathField = (EditText) findViewById(IdResources.myFilePath);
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
        // Generic error message, shown if the licensed launch throws, because that branch does not
        // change it.
        int errorMessageId = StringResources.error;
        // A verified license uses one file-manager action. Without it, the code falls back to a
        // separate app's action if that package is installed.
        if (ProfileStore.getInstance().verifyLicense()) {
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            // Selection type 1 goes with the file-selection title here, while the folder picker in
            // the copy task uses 2.
            intent.putExtra("kIntentKeySelectionType", 1);
            intent.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_open_file_select));
            try {
                // A successful launch returns here, so the toast below is reached only on failure.
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            Intent intent2 = new Intent();
            intent2.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            intent2.putExtra("kIntentKeySelectionType", 1);
            intent2.putExtra("kIntentKeyFileManagerTitle", this.getString(StringResources.task_open_file_select));
            try {
                startActivityForResult(intent2, 1);
                return;
            } catch (Exception e2) {
                // The package is installed but its action could not be started, so the message
                // asks for an update.
                errorMessageId = StringResources.need_update_nfctasks;
            }
        } else {
            // Neither picker is available, so the message asks for the app to be installed.
            errorMessageId = StringResources.need_nfctasks;
        }
        ToastUtils.showToastOnUiThread(this, this.getString(errorMessageId));
    }

    public void onValidateButtonClick(View view) {
        String taskContent = this.filePathField.getText().toString();
        // An empty path shows a toast and keeps the screen open.
        if (!taskContent.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            intent.putExtra("itemTask", taskContent);
            intent.putExtra("itemDescription", taskContent);
            intent.putExtra("itemHash", this.itemHash);
            intent.putExtra("itemUpdate", this.isUpdate);
            intent.putExtra("itemFields", buildFieldsMap());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            return;
        }
        ToastUtils.showToastOnUiThread(this, this.getString(StringResources.err_some_fields_are_empty));
    }
}
