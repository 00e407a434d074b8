package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

/**
 * HTTP POST to variable task: the address, its POST parameters and the variable that receives the answer.
 */
public class TaskHttpPost2VarActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_NETWORK_HTTP_POST_TO_VAR.value;

    private EditText urlInput;
    private EditText postParamsInput;
    private EditText variableInput;

    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", urlInput.getText().toString());
        fields.put("field2", postParamsInput.getText().toString());
        fields.put("field3", variableInput.getText().toString());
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
                ViewValueBinder.setEditTextValue(urlInput, fields.get("field1"));
                ViewValueBinder.setEditTextValue(postParamsInput, fields.get("field2"));
                ViewValueBinder.setEditTextValue(variableInput, fields.get("field3"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_http_post_to_var);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);

        urlInput = findViewById(IdResources.myURIRecord);
        postParamsInput = findViewById(IdResources.myPostParams);
        variableInput = findViewById(IdResources.myVar);

        // Variable names: letters and digits only, upper-cased, as TaskHttpRestActivity takes them
        variableInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int c = start; c < end; c++) {
                if (!Character.isLetterOrDigit(source.charAt(c))) {
                    return "";
                }
            }
            return null;
        }, new InputFilter.AllCaps()});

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
        String urlValue = urlInput.getText().toString();
        String postParamsValue = postParamsInput.getText().toString();
        String variableValue = variableInput.getText().toString();

        if (urlValue.isEmpty() || variableValue.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return;
        }

        // Values joined with "|", a "|" inside a value URI-encoded
        String task = urlValue.replace("|", Uri.encode("|")) + "|" + postParamsValue.replace("|", Uri.encode("|")) + "|" + variableValue.replace("|", Uri.encode("|"));
        String description = "";
        if (!urlValue.isEmpty()) description += getString(StringResources.task_http_post_request) + " " + urlValue;
        if (!postParamsValue.isEmpty()) description += "\n" + getString(StringResources.task_http_post_post_parameters) + " " + postParamsValue;
        if (!variableValue.isEmpty()) description += "\n" + getString(StringResources.task_http_post_to_variable_varname) + " " + "{VAR_" + variableValue + "}";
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
