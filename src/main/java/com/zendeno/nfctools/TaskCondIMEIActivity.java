/*
 * Collects an IMEI string and an include/exclude choice for an IMEI condition and returns them to
 * the calling activity. onCreate binds the text field and the spinner and defaults the spinner to
 * position 1. loadItem then refills both when an existing item is being edited. Validation refuses
 * an empty IMEI with a toast. Otherwise buildTask, buildDescription and buildFields turn the
 * current inputs into the result intent before the screen closes.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondIMEIActivity extends BaseActivity {


    private EditText imeiInput;
    private Spinner includeExcludeSpinner;

    private boolean itemUpdate = false;
    private String itemHash = null;

    private final static int taskType = TaskType.TASK_COND_IMEI.value;


    private HashMap<String,String> buildFields() {
        HashMap<String,String> fields = new HashMap<String,String>();
        // Keeps the IMEI text as typed, so loadItem can put it back into the same field through
        // ViewValueBinder.setEditTextValue.
        fields.put("field1", imeiInput.getText().toString());
        fields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));
        return fields;
    }

    private String buildDescription() {
        String excludeText = getString(R.string.cond_desc_exclude);
        String imeiText = getString(R.string.task_cond_imei_title);
        String imeiVal = imeiInput.getText().toString();

        // The description is the localized IMEI title, a space and the entered value, then a line
        // break. For example, the value 123 gives the title followed by " 123" on the first line.
        String description = "" + imeiText + " " + imeiVal + "\n";
        // Only position 1 selects the include text appended on the second line; every other
        // position appends the exclude text.
        if (includeExcludeSpinner.getSelectedItemPosition() == 1) {
            excludeText = getString(R.string.cond_desc_include);
        }

        description += excludeText;
        return description;
    }

    private String buildTask() {
        String imei = imeiInput.getText().toString();
        String incExc = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());
        // Unlike the state conditions, the task is plain text: the IMEI, a pipe, then the
        // include/exclude position. For example, 123 with position 1 gives "123|1".
        String dataTask = imei + "|" + incExc;
        return dataTask;
    }

    private void loadItem() {
        Intent initiateIntent = this.getIntent();
        itemUpdate = initiateIntent.getBooleanExtra("itemUpdate",false);
        itemHash = initiateIntent.getStringExtra("itemHash");
        // Saved values are applied only for an update with a known hash. A missing field map
        // leaves the empty input and the default spinner position.
        if (itemUpdate == true && itemHash != null) {
            HashMap<String,String> itemFields = (HashMap<String,String>)initiateIntent.getSerializableExtra("itemFields");
            if (itemFields != null) {
                ViewValueBinder.setEditTextValue(this.imeiInput, itemFields.get("field1"));
                ViewValueBinder.setSpinnerValue(this.includeExcludeSpinner, itemFields.get("field2"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_imei);

        // Set the correct orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Init UI Components
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        imeiInput = (EditText)findViewById(R.id.myText);
        includeExcludeSpinner = (Spinner)findViewById(R.id.myIncExcSpinner);

        // Default for new items; loadItem runs afterwards so that a saved field2 overrides it.
        includeExcludeSpinner.setSelection(1);

        loadItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Go back when the toolbar's home button is clicked
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume(){
        super.onResume();
        setTaskType(taskType);
    }


    public void onValidateButtonClick(View view) {
        String imeiValue = imeiInput.getText().toString();
        // Only an empty string is rejected. Any other text, including spaces alone, is accepted as
        // the IMEI.
        if (!imeiValue.isEmpty()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", taskType);
            returnIntent.putExtra("itemTask", buildTask());
            returnIntent.putExtra("itemDescription", buildDescription());
            returnIntent.putExtra("itemHash", itemHash);
            returnIntent.putExtra("itemUpdate", itemUpdate);
            returnIntent.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // The activity stays open and no result is set, so the user can fill in the field and
            // validate again.
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_some_fields_are_empty));
        }
    }
}
