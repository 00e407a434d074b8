package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for a task made of text fields: a dialog (this screen), a notification
 * (TaskNotificationAlertActivity) or a Wear notification (TaskWearNotificationActivity), which only set
 * their type, and the input field, set variable, delete variable, Morse code, proximity search, Twitter
 * and run profile screens, which set their type, layout and fields. The task is the fields joined with '|', e.g. "title|message".
 */
public class TaskDialogActivity extends BaseActivity {

    protected int dialogTaskType = TaskType.TASK_DIALOG.value;
    // Layout, field view ids (field1, field2...), the fields that must not be empty, the description
    // separator and the error shown for an empty field: set by the subclasses
    protected int layoutId = R.layout.task_dialog;
    protected int[] fieldIds = {IdResources.myTitle, IdResources.myMessage};
    protected int[] requiredFields = {0, 1};
    protected String descriptionSeparator = "\n";
    protected int emptyFieldError = StringResources.err_some_fields_are_empty;

    EditText[] fieldEdits;
    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        for (int n = 0; n < fieldEdits.length; n++) {
            fields.put("field" + (n + 1), fieldEdits[n].getText().toString());
        }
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
                for (int n = 0; n < fieldEdits.length; n++) {
                    ViewValueBinder.setEditTextValue(fieldEdits[n], fields.get("field" + (n + 1)));
                }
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
                    for (int n = 0; n < fieldEdits.length; n++) {
                        if (("field" + (n + 1)).equals(field)) {
                            insertVariable(fieldEdits[n], value, selectionField);
                        }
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
        setContentView(layoutId);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        fieldEdits = new EditText[fieldIds.length];
        for (int n = 0; n < fieldIds.length; n++) {
            fieldEdits[n] = (EditText) findViewById(fieldIds[n]);
        }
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
        setTaskType(dialogTaskType);
    }

    private void selectVar(int n) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field" + (n + 1));
        i.putExtra("kSelectionField", fieldEdits[n].getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick1(View v) {
        selectVar(0);
    }

    public void onSelectVarsButtonClick2(View v) {
        selectVar(1);
    }

    public void onValidateButtonClick(View v) {
        String[] values = new String[fieldEdits.length];
        for (int n = 0; n < fieldEdits.length; n++) {
            values[n] = fieldEdits[n].getText().toString();
        }
        for (int n : requiredFields) {
            if (values[n].isEmpty()) {
                ToastUtils.showToastOnUiThread(this, getString(emptyFieldError));
                return;
            }
        }
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", dialogTaskType);
        i.putExtra("itemTask", TextUtils.join("|", values));
        i.putExtra("itemDescription", TextUtils.join(descriptionSeparator, values));
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
