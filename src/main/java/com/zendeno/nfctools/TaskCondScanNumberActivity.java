package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondScanNumberActivity extends BaseActivity {
    /**
     * Passed to setTaskType whenever the screen resumes and returned as requestType.
     */
    private static final int requestType = TaskType.TASK_COND_IS_SCAN_NUMBER.value;
    private Spinner stateSpinner;
    private Spinner incExcSpinner;

    /**
     * Taken from the launching intent by loadItem and returned unchanged, so the caller can tell
     * an edit from a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * The field1 and field2 keys match what loadItem reads, so reopening a saved item restores
     * both spinners.
     */
    private HashMap<String,String> buildFields() {
        HashMap<String,String> fields = new HashMap<>();
        fields.put("field1",String.valueOf(stateSpinner.getSelectedItemPosition()));
        fields.put("field2",String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    /**
     * Only include/exclude position 1 gives the include text, and other positions keep the exclude
     * text. The state position indexes the scan number array, so that array needs an entry for
     * each state spinner item.
     */
    private String buildDescription() {
        String description_end = getString(StringResources.cond_desc_exclude);
        String[] scan_number_arrays = getResources().getStringArray(ArrayResourceIds.scan_number_arrays);
        if(incExcSpinner.getSelectedItemPosition() == 1) {
            description_end = getString(StringResources.cond_desc_include);
        }
        return scan_number_arrays[stateSpinner.getSelectedItemPosition()]
                + " : "
                + description_end;
    }

    // Both spinner positions joined as a binary string, then converted
    private String buildTask() {
        // The state position is the first digit and include/exclude is the second. For example,
        // state 1 and include/exclude 1 give "11", and state 0 and include/exclude 1 give "01".
        String binary_string_task = String.valueOf(stateSpinner.getSelectedItemPosition())
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
        return DataUtils.binaryToDecimal(binary_string_task);
    }

    private void loadItem() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate",false);
        this.itemHash = intent.getStringExtra("itemHash");
        // Fields are restored only for an update with a known hash, so a new item keeps the
        // onCreate defaults.
        if (this.isUpdate && this.itemHash != null) {
            HashMap<String,String> item_fields = (HashMap<String,String>)intent.getSerializableExtra("itemFields");
            if (item_fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner,item_fields.get("field1"));
                ViewValueBinder.setSpinnerValue(incExcSpinner,item_fields.get("field2"));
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
        setContentView(R.layout.task_cond_scan_number);

        // Screen Orientation
        ProfileStore profileStore = ProfileStore.getInstance();
        setRequestedOrientation(profileStore.getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        incExcSpinner = (Spinner) findViewById(IdResources.myIncExcSpinner);
        // Runs before loadItem, so a stored value for an edited item wins over this default.
        incExcSpinner.setSelection(1);

        loadItem();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow is routed through onBackPressed to get the same slide
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setTaskType(requestType);
    }

    public void onValidateButtonClick(View view) {
        // Extras are read from the spinners at click time, so the result holds the final
        // selection.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", requestType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());

        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
