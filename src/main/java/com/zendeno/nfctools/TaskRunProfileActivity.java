package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.commons.ErrorCodeException;
import com.zendeno.libs.commons.TaskProfileManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Editor screen for a task that runs a saved task profile: the task is the profile name, typed or
 * picked from the saved profiles.
 */
public class TaskRunProfileActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_MISC_RUN_PROFILE.value;

    private EditText profileEdit;
    private boolean isUpdate = false;
    private String itemHash = null;

    // Lists the saved task profiles and puts the chosen name into the field
    public void onSelectProfileClick(View view) {
        final ArrayList<String> names = new ArrayList<>();
        try {
            for (HashMap<String, String> profile : TaskProfileManager.listTaskProfiles()) {
                names.add(profile.get("tasks.profile.name"));
            }
        } catch (ErrorCodeException e) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_no_profiles_found));
            return;
        }
        new AlertDialog.Builder(this).setTitle(StringResources.select_a_tasks_profile)
                .setItems(names.toArray(new String[0]), (dialog, which) -> profileEdit.setText(names.get(which)))
                .show();
    }

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", profileEdit.getText().toString());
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
                ViewValueBinder.setEditTextValue(profileEdit, fields.get("field1"));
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
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                String value = data.getStringExtra("kResultValue");
                String field = data.getStringExtra("kTargetField");
                int selectionField = data.getIntExtra("kSelectionField", -1);
                if (value != null && !value.isEmpty()) {
                    if ("field1".equals(field)) {
                        insertVariable(profileEdit, value, selectionField);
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
        setContentView(R.layout.task_run_profile);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        profileEdit = (EditText) findViewById(IdResources.myProfileName);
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
        i.putExtra("kSelectionField", profileEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View v) {
        String name = profileEdit.getText().toString();
        if (name.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return;
        }
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", taskType);
        i.putExtra("itemTask", name);
        i.putExtra("itemDescription", name);
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
