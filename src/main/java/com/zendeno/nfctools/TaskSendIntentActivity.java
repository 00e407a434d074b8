package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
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

import cyvitia.TaskType;

/**
 * Send intent task: the target (activity, broadcast, service) and the parts of the intent; at least the action or the package is needed.
 */
public class TaskSendIntentActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_MISC_SEND_INTENT.value;

    private Spinner targetSpinner;
    private EditText actionInput;
    private EditText categoryInput;
    private EditText dataInput;
    private EditText typeInput;
    private EditText packageInput;
    private EditText classInput;
    private EditText flagInput;
    private EditText extraKey1Input;
    private EditText extraValue1Input;
    private EditText extraKey2Input;
    private EditText extraValue2Input;

    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(targetSpinner.getSelectedItemPosition()));
        fields.put("field2", actionInput.getText().toString());
        fields.put("field3", categoryInput.getText().toString());
        fields.put("field4", dataInput.getText().toString());
        fields.put("field5", typeInput.getText().toString());
        fields.put("field6", packageInput.getText().toString());
        fields.put("field7", classInput.getText().toString());
        fields.put("field8", flagInput.getText().toString());
        fields.put("field9", extraKey1Input.getText().toString());
        fields.put("field10", extraValue1Input.getText().toString());
        fields.put("field11", extraKey2Input.getText().toString());
        fields.put("field12", extraValue2Input.getText().toString());
        return fields;
    }

    private void loadExtras() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Saved fields are restored only when editing an item that has a hash
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(targetSpinner, fields.get("field1"));
                ViewValueBinder.setEditTextValue(actionInput, fields.get("field2"));
                ViewValueBinder.setEditTextValue(categoryInput, fields.get("field3"));
                ViewValueBinder.setEditTextValue(dataInput, fields.get("field4"));
                ViewValueBinder.setEditTextValue(typeInput, fields.get("field5"));
                ViewValueBinder.setEditTextValue(packageInput, fields.get("field6"));
                ViewValueBinder.setEditTextValue(classInput, fields.get("field7"));
                ViewValueBinder.setEditTextValue(flagInput, fields.get("field8"));
                ViewValueBinder.setEditTextValue(extraKey1Input, fields.get("field9"));
                ViewValueBinder.setEditTextValue(extraValue1Input, fields.get("field10"));
                ViewValueBinder.setEditTextValue(extraKey2Input, fields.get("field11"));
                ViewValueBinder.setEditTextValue(extraValue2Input, fields.get("field12"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_send_intent);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);

        targetSpinner = findViewById(IdResources.myTarget);
        actionInput = findViewById(IdResources.myAction);
        categoryInput = findViewById(IdResources.myCategory);
        dataInput = findViewById(IdResources.myData);
        typeInput = findViewById(IdResources.myType);
        packageInput = findViewById(IdResources.myPackage);
        classInput = findViewById(IdResources.myClass);
        flagInput = findViewById(IdResources.myFlag);
        extraKey1Input = findViewById(IdResources.myExtraKey1);
        extraValue1Input = findViewById(IdResources.myExtraValue1);
        extraKey2Input = findViewById(IdResources.myExtraKey2);
        extraValue2Input = findViewById(IdResources.myExtraValue2);

        loadExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View v) {
        int targetPosition = targetSpinner.getSelectedItemPosition();
        String actionValue = actionInput.getText().toString();
        String categoryValue = categoryInput.getText().toString();
        String dataValue = dataInput.getText().toString();
        String typeValue = typeInput.getText().toString();
        String packageValue = packageInput.getText().toString();
        String classValue = classInput.getText().toString();
        String flagValue = flagInput.getText().toString();
        String extraKey1Value = extraKey1Input.getText().toString();
        String extraValue1Value = extraValue1Input.getText().toString();
        String extraKey2Value = extraKey2Input.getText().toString();
        String extraValue2Value = extraValue2Input.getText().toString();

        if (actionValue.isEmpty() && packageValue.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return;
        }

        // Values joined with "|", a "|" inside a value URI-encoded
        String task = targetPosition + "|" + actionValue.replace("|", Uri.encode("|")) + "|" + categoryValue.replace("|", Uri.encode("|")) + "|" + dataValue.replace("|", Uri.encode("|")) + "|" + typeValue.replace("|", Uri.encode("|")) + "|" + packageValue.replace("|", Uri.encode("|")) + "|" + classValue.replace("|", Uri.encode("|")) + "|" + flagValue.replace("|", Uri.encode("|")) + "|" + extraKey1Value.replace("|", Uri.encode("|")) + "|" + extraValue1Value.replace("|", Uri.encode("|")) + "|" + extraKey2Value.replace("|", Uri.encode("|")) + "|" + extraValue2Value.replace("|", Uri.encode("|"));
        String description = "";
        description += getResources().getStringArray(ArrayResourceIds.task_send_intent_target_arrays)[targetPosition];
        if (!actionValue.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_action) + " " + actionValue;
        if (!categoryValue.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_category) + " " + categoryValue;
        if (!dataValue.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_data) + " " + dataValue;
        if (!typeValue.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_type) + " " + typeValue;
        if (!packageValue.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_package) + " " + packageValue;
        if (!classValue.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_class) + " " + classValue;
        if (!flagValue.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_flag) + " " + flagValue;
        if (!extraKey1Value.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_extra1) + " " + extraKey1Value;
        if (!extraValue1Value.isEmpty()) description += " = " + extraValue1Value;
        if (!extraKey2Value.isEmpty()) description += "\n" + getString(StringResources.task_send_intent_title_extra2) + " " + extraKey2Value;
        if (!extraValue2Value.isEmpty()) description += " = " + extraValue2Value;
        description = description.trim();

        Intent intent = new Intent();
        intent.putExtra("requestMode", 2);
        intent.putExtra("requestType", taskType);
        intent.putExtra("itemTask", task);
        intent.putExtra("itemDescription", description);
        intent.putExtra("itemHash", itemHash);
        intent.putExtra("itemUpdate", isUpdate);
        intent.putExtra("itemFields", buildFields());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
