/*
 * Lets the user set up a task holding a single secret code typed into one text field, and returns
 * it to the caller as an activity result. onCreate binds the field, then restoreFields refills it
 * when the launching intent marks an edit with a hash. onValidateButtonClick returns the raw code
 * as the task, plus a description, the update flag, the hash and the field map. Cancel and back
 * close the activity with a right-slide animation.
 */
package com.zendeno.nfctools;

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

import java.util.HashMap;

public class TaskSecretCodeActivity extends BaseActivity {

    /**
     * Task type code sent back as "requestType" and passed to setTaskType on every resume.
     */
    private static final int taskType = TaskType.TASK_CONFIG_SECRET_CODE.value;

    private EditText secretCodeEdit;

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Saves the code under field1, the same key restoreFields reads when the task is edited later.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", secretCodeEdit.getText().toString());
        return fields;
    }

    /**
     * Wraps the code between two string resources; for code "1234" the description is the start
     * text, then "1234", then the end text.
     */
    private String buildDescription() {
        return getString(StringResources.task_secret_code_start)
                + secretCodeEdit.getText().toString()
                + getString(StringResources.task_secret_code_end);
    }

    /**
     * The task payload is the text exactly as typed, with no prefix or separator.
     */
    private String getCode() {
        return secretCodeEdit.getText().toString();
    }

    private void restoreFields() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        // The field is restored only when both the update flag and a hash are present; otherwise
        // it keeps the layout's default.
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) i.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(secretCodeEdit, fields.get("field1"));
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
        setContentView(R.layout.task_secret_code);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        secretCodeEdit = (EditText) findViewById(IdResources.myText);
        // Called after secretCodeEdit is bound, since it writes into that view.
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

    public void onValidateButtonClick(View v) {
        String codeString = secretCodeEdit.getText().toString();
        // Only an empty string is rejected; the text is not trimmed, so a code made only of spaces
        // is accepted.
        if (!codeString.isEmpty()) {
            String descriptionString = buildDescription();
            Intent i = new Intent();
            i.putExtra("requestMode", 2);
            i.putExtra("requestType", taskType);
            i.putExtra("itemTask", getCode());
            i.putExtra("itemDescription", descriptionString);
            i.putExtra("itemHash", itemHash);
            i.putExtra("itemUpdate", isUpdate);
            i.putExtra("itemFields", collectFields());
            setResult(RESULT_OK, i);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // On empty input the activity stays open and no result is set.
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
        }
    }
}
