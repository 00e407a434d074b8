package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for an SMS task: open the messaging app with the number and message (this screen)
 * or send it directly (TaskSendSMSActivity, which only sets its type; the delivery report option
 * shows for it). The task is "number|message", with "|1" or "|0" for the delivery report when sending.
 */
public class TaskSMSActivity extends BaseActivity {

    protected int smsTaskType = TaskType.TASK_MISC_SMS.value;

    private EditText smsToEdit;
    private EditText smsMessageEdit;
    private CheckBox deliveryReportCheck;
    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", smsToEdit.getText().toString());
        fields.put("field2", smsMessageEdit.getText().toString());
        fields.put("field3", String.valueOf(deliveryReportCheck.isChecked()));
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
                ViewValueBinder.setEditTextValue(smsToEdit, fields.get("field1"));
                ViewValueBinder.setEditTextValue(smsMessageEdit, fields.get("field2"));
                ViewValueBinder.setCheckBoxValue(deliveryReportCheck, fields.get("field3"));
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
                        insertVariable(smsToEdit, value, selectionField);
                    }
                    if ("field2".equals(field)) {
                        insertVariable(smsMessageEdit, value, selectionField);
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
        setContentView(R.layout.task_sms);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        smsToEdit = (EditText) findViewById(IdResources.mySMSTo);
        smsMessageEdit = (EditText) findViewById(IdResources.mySMSMessage);
        deliveryReportCheck = (CheckBox) findViewById(IdResources.checkBoxDeliveryReport);
        if (smsTaskType == TaskType.TASK_MISC_SEND_SMS.value) {
            deliveryReportCheck.setVisibility(View.VISIBLE);
            findViewById(IdResources.textview_warning).setVisibility(View.VISIBLE);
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
        setTaskType(smsTaskType);
    }

    public void onSelectVarsButtonClick1(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field1");
        i.putExtra("kSelectionField", smsToEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field2");
        i.putExtra("kSelectionField", smsMessageEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View v) {
        String smsTo = smsToEdit.getText().toString();
        String smsMessage = smsMessageEdit.getText().toString();
        if (smsTo.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_sms));
            return;
        }
        String task = smsTo.replace("|", Uri.encode("|")) + "|" + smsMessage.replace("|", Uri.encode("|"));
        if (smsTaskType == TaskType.TASK_MISC_SEND_SMS.value) {
            task += "|" + (deliveryReportCheck.isChecked() ? "1" : "0");
        }
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", smsTaskType);
        i.putExtra("itemTask", task);
        i.putExtra("itemDescription", smsTo + "\n" + smsMessage);
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
