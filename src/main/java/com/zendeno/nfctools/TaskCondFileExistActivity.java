package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for the file exists condition.
 */
public class TaskCondFileExistActivity extends BaseActivity {

    // Condition Type, layout, path view, title and picker: set by TaskCondDirExistActivity, which shares this screen
    int conditionType = cyvitia.TaskType.TASK_COND_IS_FILE_EXIST.value;
    int layoutId = R.layout.task_cond_file_exist, pathId = IdResources.myFilePath;
    int titleId = StringResources.task_cond_if_file_exist_title;
    int selectionType = 1, selectTitleId = StringResources.task_cond_if_file_exist_filepath;

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    private EditText pathField;
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        pathField = findViewById(pathId);

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        return getString(titleId) + " : " + pathField.getText().toString() + "\n" + cond_desc_incexc;
    }

    // Task: the fields in order, then include, joined with '|'
    private String buildTask() {
        return pathField.getText().toString() + "|"
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", pathField.getText().toString());
        fields.put("field2", String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void restoreState() {
        Intent intent = getIntent();
        editing = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Stored values are applied only when editing an existing item with a hash.
        if (editing && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(pathField, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field2"));
            }
        }
    }

    private int checkFields() {
        if (pathField.getText().toString().isEmpty()) {
            return StringResources.err_some_fields_are_empty;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String value = data.getStringExtra("kIntentKeySelectedPath");
            if (value != null && !value.isEmpty()) {
                pathField.setText(value);
                pathField.setSelection(value.length());
            }
        }
    }

    // Picks a file or directory: the pro edition's own picker, else the one of NFC Tasks when it is installed
    public void onSelectFileClick(View view) {
        int errorRes;
        Intent intent = new Intent();
        intent.putExtra("kIntentKeySelectionType", selectionType);
        intent.putExtra("kIntentKeyFileManagerTitle", getString(selectTitleId));
        if (ProfileStore.getInstance().verifyLicense()) {
            intent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            try {
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
                errorRes = StringResources.error;
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            intent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            try {
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
                errorRes = StringResources.need_update_nfctasks;
            }
        } else {
            errorRes = StringResources.need_nfctasks;
        }
        ToastUtils.showToastOnUiThread(this, getString(errorRes));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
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
        setTaskType(conditionType);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        int error = checkFields();
        if (error == 0) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", conditionType);
            intent.putExtra("itemTask", buildTask());
            intent.putExtra("itemDescription", buildDescription());
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", editing);
            intent.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(error));
        }
    }
}
