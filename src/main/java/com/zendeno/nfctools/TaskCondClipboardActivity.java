package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for the clipboard condition: the clipboard contains a text. The yes/no dialog, installed
 * application, HTTP GET and variable equals conditions share it: one or two text fields, then include.
 */
public class TaskCondClipboardActivity extends BaseActivity {

    // Condition Type
    int conditionType = cyvitia.TaskType.TASK_COND_CLIPBOARD.value;
    // Layout, the field view ids (no second field: 0), the label and where the description puts it
    // (%1$s the label, %2$s and %3$s the fields): set by the subclasses
    int layoutId = R.layout.task_cond_clipboard;
    int field1Id = IdResources.myText;
    int field2Id = 0;
    int labelId = StringResources.task_cond_clipboard_contains;
    String descriptionFormat = "%1$s : %2$s";

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    EditText textField;
    private EditText valueField;
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        textField = findViewById(field1Id);
        if (field2Id != 0) {
            valueField = findViewById(field2Id);
        }

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        String value = valueField != null ? valueField.getText().toString() : "";
        return String.format(descriptionFormat, getString(labelId), textField.getText().toString(), value) + "\n" + cond_desc_incexc;
    }

    // Task: the fields in order, then include, joined with '|'
    private String buildTask() {
        return textField.getText().toString() + "|"
                + (valueField != null ? valueField.getText().toString() + "|" : "")
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", textField.getText().toString());
        if (valueField != null) {
            fields.put("field2", valueField.getText().toString());
        }
        fields.put(incExcField(), String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    // Include is the field after the text fields
    private String incExcField() {
        return valueField != null ? "field3" : "field2";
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
                ViewValueBinder.setEditTextValue(textField, fields.get("field1"));
                if (valueField != null) {
                    ViewValueBinder.setEditTextValue(valueField, fields.get("field2"));
                }
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get(incExcField()));
            }
        }
    }

    private int checkFields() {
        if (textField.getText().toString().isEmpty() || (valueField != null && valueField.getText().toString().isEmpty())) {
            return StringResources.err_some_fields_are_empty;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
            String value = data.getStringExtra("kResultValue");
            String targetField = data.getStringExtra("kTargetField");
            if (value != null && !value.isEmpty() && targetField != null) {
                if ("field1".equals(targetField)) {
                    textField.setText(value);
                    textField.setSelection(textField.length());
                }
                if ("field2".equals(targetField) && valueField != null) {
                    valueField.setText(value);
                    valueField.setSelection(valueField.length());
                }
            }
        }
    }

    public void onSelectVarsButtonClick1(View view) {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field1");
        intent.putExtra("kSelectionField", textField.getSelectionStart());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View view) {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field2");
        intent.putExtra("kSelectionField", valueField.getSelectionStart());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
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
