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
 * Editor screen for the HTTP GET condition: the response of a request equals a value.
 */
public class TaskCondHTTPGETActivity extends BaseActivity {

    // Condition Type
    private static final int conditionType = cyvitia.TaskType.TASK_COND_HTTP_GET.value;

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    private EditText requestField;
    private EditText valueField;
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_http_get);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        requestField = findViewById(IdResources.myRequest);
        valueField = findViewById(IdResources.myValue);

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        return requestField.getText().toString() + "\n" + getString(StringResources.task_cond_http_get_return_value) + " : " + valueField.getText().toString() + "\n" + cond_desc_incexc;
    }

    // Task: the fields in order, then include, joined with '|'
    private String buildTask() {
        return requestField.getText().toString() + "|"
                + valueField.getText().toString() + "|"
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", requestField.getText().toString());
        fields.put("field2", valueField.getText().toString());
        fields.put("field3", String.valueOf(incExcSpinner.getSelectedItemPosition()));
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
                ViewValueBinder.setEditTextValue(requestField, fields.get("field1"));
                ViewValueBinder.setEditTextValue(valueField, fields.get("field2"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field3"));
            }
        }
    }

    private int checkFields() {
        if (requestField.getText().toString().isEmpty() || valueField.getText().toString().isEmpty()) {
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
                    requestField.setText(value);
                    requestField.setSelection(requestField.length());
                }
                if ("field2".equals(targetField)) {
                    valueField.setText(value);
                    valueField.setSelection(valueField.length());
                }
            }
        }
    }

    public void onSelectVarsButtonClick1(View view) {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field1");
        intent.putExtra("kSelectionField", requestField.getSelectionStart());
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
