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
 * HTTP POST task: the address and its POST parameters. The download file, HTTP authentication, HTTP
 * GET/POST to variable, open URL/URI and Tasker screens share it: text fields joined with '|', each
 * described by its title.
 */
public class TaskHTTPPOSTActivity extends BaseActivity {

    int taskType = TaskType.TASK_NETWORK_HTTP_POST.value;
    // Layout, field view ids (field1, field2...), their titles in the description (none: null), the fields
    // that must not be empty and the error then shown, and (-1: none) the variable name field, the password
    // field and the absolute folder path field: set by the subclasses
    int layoutId = R.layout.task_http_post;
    int[] fieldIds = {IdResources.myURIRecord, IdResources.myPostParams};
    int[] titleIds = {StringResources.task_http_post_request, StringResources.task_http_post_post_parameters};
    int[] requiredFields = {0};
    int emptyFieldError = StringResources.err_some_fields_are_empty;
    int variableField = -1;
    int passwordField = -1;
    int folderPathField = -1;

    private EditText[] inputs;

    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        for (int n = 0; n < inputs.length; n++) {
            fields.put("field" + (n + 1), inputs[n].getText().toString());
        }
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
                for (int n = 0; n < inputs.length; n++) {
                    ViewValueBinder.setEditTextValue(inputs[n], fields.get("field" + (n + 1)));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);

        inputs = new EditText[fieldIds.length];
        for (int n = 0; n < fieldIds.length; n++) {
            inputs[n] = findViewById(fieldIds[n]);
        }

        if (variableField != -1) {
            // Variable names: letters and digits only, upper-cased, as TaskHttpRestActivity takes them
            inputs[variableField].setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                for (int c = start; c < end; c++) {
                    if (!Character.isLetterOrDigit(source.charAt(c))) {
                        return "";
                    }
                }
                return null;
            }, new InputFilter.AllCaps()});
        }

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
        String[] values = new String[inputs.length];
        for (int n = 0; n < inputs.length; n++) {
            values[n] = inputs[n].getText().toString();
        }

        for (int n : requiredFields) {
            if (values[n].isEmpty()) {
                ToastUtils.showToastOnUiThread(this, getString(emptyFieldError));
                return;
            }
        }

        // The folder is an absolute path
        if (folderPathField != -1 && !values[folderPathField].startsWith("/")) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.task_download_file_err_incorrect_folder_path));
            return;
        }

        // Values joined with "|", a "|" inside a value URI-encoded
        String task = "";
        String description = "";
        for (int n = 0; n < values.length; n++) {
            task += (n > 0 ? "|" : "") + values[n].replace("|", Uri.encode("|"));
            if (values[n].isEmpty()) continue;
            String shown = n == variableField ? "{VAR_" + values[n] + "}" : n == passwordField ? "*****" : values[n];
            description += (n > 0 ? "\n" : "") + (titleIds != null ? getString(titleIds[n]) + " " : "") + shown;
        }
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
