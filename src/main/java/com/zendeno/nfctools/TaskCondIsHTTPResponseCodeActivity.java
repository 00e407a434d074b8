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
 * Editor screen for the HTTP status code condition. The task holds the code number, the first
 * word of the chosen entry. The website reachable condition shares this screen.
 */
public class TaskCondIsHTTPResponseCodeActivity extends BaseActivity {

    // Condition Type and layout: set by TaskCondIsWebsiteReachableActivity, which shares this screen
    int conditionType = cyvitia.TaskType.TASK_COND_IS_HTTP_STATUS_CODE.value;
    int layoutId = R.layout.task_cond_is_http_response_code;

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    EditText urlField;
    Spinner codeSpinner;
    Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        urlField = findViewById(IdResources.myUrl);
        codeSpinner = findViewById(IdResources.state_spinner);

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        return urlField.getText().toString() + " : " + String.valueOf(codeSpinner.getSelectedItem()) + "\n" + cond_desc_incexc;
    }

    // Task: the fields in order, then include, joined with '|'
    String buildTask() {
        return urlField.getText().toString() + "|"
                + String.valueOf(codeSpinner.getSelectedItem()).split(" ")[0] + "|"
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", urlField.getText().toString());
        fields.put("field2", String.valueOf(codeSpinner.getSelectedItemPosition()));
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
                ViewValueBinder.setEditTextValue(urlField, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(codeSpinner, fields.get("field2"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field3"));
            }
        }
    }

    private int checkFields() {
        if (urlField.getText().toString().isEmpty()) {
            return StringResources.err_some_fields_are_empty;
        }
        return 0;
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
