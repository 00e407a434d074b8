/*
 * Lets the user choose a state and an include/exclude option for a Wi-Fi hotspot condition and
 * returns the choice to the calling activity. onCreate binds the two spinners and defaults
 * include/exclude to position 1. loadItem then overwrites both positions when the launch intent
 * describes an existing item. onValidateButtonClick packs the positions three ways (encoded task,
 * text description, raw field map) into the result and closes the screen.
 */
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

public class TaskCondHotspotWifiActivity extends BaseActivity {

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    private boolean itemUpdate = false;
    private String itemHash = null;

    /**
     * Sent back as requestType, which identifies this condition type to the caller.
     */
    private final static int taskType = TaskType.TASK_COND_IS_HOTSPOT_WIFI.value;

    private HashMap<String,String> buildFields() {
        HashMap<String,String> fields = new HashMap<String,String>();
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        fields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));
        return fields;
    }

    private String buildDescription() {
        String msgExclude = getString(R.string.cond_desc_exclude);
        String[] states = this.getResources().getStringArray(R.array.states_cond_arrays);
        // Position 1 of the include/exclude spinner selects the include wording; any other
        // position falls back to the exclude wording.
        if (includeExcludeSpinner.getSelectedItemPosition() == 1) {
            msgExclude = getString(R.string.cond_desc_include);
        }
        // The state spinner position is used directly as an index into states_cond_arrays, so both
        // must list the same entries in the same order.
        String description = states[stateSpinner.getSelectedItemPosition()] + " : " + msgExclude;
        return description;
    }

    private String buildTask() {
        String stateBinary = String.valueOf(stateSpinner.getSelectedItemPosition());
        String includeExcludeBinary = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());
        // The state digit comes first and the include/exclude digit second, e.g. positions 0 and 1
        // form "01", before DataUtils.binaryToDecimal converts the string.
        String dataTask = DataUtils.binaryToDecimal(stateBinary + includeExcludeBinary);
        return dataTask;
    }

    private void loadItem() {
        Intent initiateIntent = this.getIntent();
        itemUpdate = initiateIntent.getBooleanExtra("itemUpdate",false);
        itemHash = initiateIntent.getStringExtra("itemHash");
        // itemHash is stored even when this branch is skipped, so it is returned on validate in
        // either case.
        if (itemUpdate == true && itemHash != null) {
            HashMap<String,String> itemFields = (HashMap<String,String>)initiateIntent.getSerializableExtra("itemFields");
            if (itemFields != null) {
                ViewValueBinder.setSpinnerValue(this.stateSpinner, itemFields.get("field1"));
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
        // A cancelled result carries no data, so the caller receives neither the hash nor any
        // fields.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_hotspot);

        // Set the correct orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Init UI Components
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        stateSpinner = (Spinner)findViewById(R.id.state_spinner);
        includeExcludeSpinner = (Spinner)findViewById(R.id.myIncExcSpinner);

        // Chosen before loadItem runs, so it only remains when no saved field2 is restored.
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
        // Reports this screen's task type to the base activity on every resume, not only on first
        // creation.
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View view) {
        Intent returnIntent = new Intent();
        // Validation here always succeeds because both inputs are spinners that always have a
        // selected position.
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
    }
}
