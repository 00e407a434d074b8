package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.commons.StringUtil;

import java.util.HashMap;

/**
 * Editor screen for a mail task, built like the mail record: the task is the mailto URI of the
 * address, subject and body.
 */
public class TaskMailActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_MISC_MAIL.value;

    private EditText mailToEdit;
    private EditText objectEdit;
    private EditText messageEdit;
    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", mailToEdit.getText().toString());
        fields.put("field2", objectEdit.getText().toString());
        fields.put("field3", messageEdit.getText().toString());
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
                ViewValueBinder.setEditTextValue(mailToEdit, fields.get("field1"));
                ViewValueBinder.setEditTextValue(objectEdit, fields.get("field2"));
                ViewValueBinder.setEditTextValue(messageEdit, fields.get("field3"));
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
                        insertVariable(mailToEdit, value, selectionField);
                    }
                    if ("field2".equals(field)) {
                        insertVariable(objectEdit, value, selectionField);
                    }
                    if ("field3".equals(field)) {
                        insertVariable(messageEdit, value, selectionField);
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
        setContentView(R.layout.task_mail);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        mailToEdit = (EditText) findViewById(IdResources.myMailTo);
        objectEdit = (EditText) findViewById(IdResources.myMailObject);
        messageEdit = (EditText) findViewById(IdResources.myMailMessage);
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
        i.putExtra("kSelectionField", mailToEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field2");
        i.putExtra("kSelectionField", objectEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick3(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field3");
        i.putExtra("kSelectionField", messageEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View v) {
        String myMailTo = mailToEdit.getText().toString();
        String myObject = objectEdit.getText().toString();
        String myMessage = messageEdit.getText().toString();
        if (myMailTo.isEmpty() || !StringUtil.isValidText(myMailTo)) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_mail));
            return;
        }
        String task = "mailto:" + myMailTo;
        String description = myMailTo;
        String startChar = "?";
        if (!myObject.isEmpty()) {
            task += startChar + "subject=" + Uri.encode(myObject, "{}");
            startChar = "&";
            description += "\n" + myObject;
        }
        if (!myMessage.isEmpty()) {
            task += startChar + "body=" + Uri.encode(myMessage, "{}");
            description += "\n" + myMessage;
        }
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", taskType);
        i.putExtra("itemTask", task);
        i.putExtra("itemDescription", description);
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
