/*
 * Edits a GPS state condition through two spinners, one choosing a state and one choosing include
 * or exclude, and returns the choice to the calling activity as an intent result. onCreate
 * inflates the layout, applies the stored orientation and sets up the toolbar. It then defaults
 * the include spinner and lets restoreFromIntent overwrite both spinners when the caller is
 * updating an existing item. On validate, buildTask, buildDescription and buildFields each read
 * the current spinner positions, and the hash and update flag received at creation are sent back
 * unchanged.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import cyvitia.TaskType;

import java.util.HashMap;

public class TaskCondGPSActivity extends BaseActivity {

    //VARIABLES
    private static final int taskType = TaskType.TASK_COND_IS_GPS.value;

    //OBJECTS
    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    /**
     * Both are read from the launching intent in restoreFromIntent and echoed back in
     * onValidateButtonClick; itemHash stays null when the intent has no hash.
     */
    private boolean itemUpdate = false;
    private String itemHash = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_gps);

        int orientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(orientation);

        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);

        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);
        includeExcludeSpinner = (Spinner) findViewById(IdResources.myIncExcSpinner);

        // By default : is included
        includeExcludeSpinner.setSelection(1);

        restoreFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == android.R.id.home) {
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

    public void onValidateButtonClick(View v) {

        Intent returnIntent = new Intent();

        // Request mode
        returnIntent.putExtra("requestMode", 2);
        // Request type
        returnIntent.putExtra("requestType", taskType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        // Null for a new item, because restoreFromIntent found no hash.
        returnIntent.putExtra("itemHash", itemHash);
        returnIntent.putExtra("itemUpdate", itemUpdate);
        returnIntent.putExtra("itemFields", buildFields());

        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();

        // The keys field1 and field2 are what restoreFromIntent reads back, so both sides must
        // keep the same names.
        fields.put("field1",  String.valueOf(stateSpinner.getSelectedItemPosition()));
        fields.put("field2",  String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));

        return fields;
    }

    private String buildDescription() {

        // Exclude is the fallback, so any position other than 1 produces the exclude text.
        String include_exclude = getString(StringResources.cond_desc_exclude);

        if (includeExcludeSpinner.getSelectedItemPosition() == 1) // Include
        {
            include_exclude = getString(StringResources.cond_desc_include);
        }

        Resources resources = getResources();
        String[] array = resources.getStringArray(ArrayResourceIds.states_cond_arrays);
        // Indexes the string array by spinner position, so the array needs at least as many
        // entries as the state spinner.
        String selectedState = array[stateSpinner.getSelectedItemPosition()];

        return selectedState
                + " : "
                + include_exclude;
    }

    private String buildTask() {

        StringBuilder binaryTask = new StringBuilder();

        String stateSpinner_binValue = String.valueOf(stateSpinner.getSelectedItemPosition());
        String includeSpinner_binValue = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());

        // State comes first and include second; for example, state position 1 with include
        // position 1 builds "11", and state 0 with include 1 builds "01".
        binaryTask.append(stateSpinner_binValue);
        binaryTask.append(includeSpinner_binValue);

        return DataUtils.binaryToDecimal(binaryTask.toString());
    }

    private void restoreFromIntent(){

        Intent intent = getIntent();
        itemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Both the flag and a hash are required; otherwise the spinners keep their defaults.
        if(itemUpdate && itemHash != null) {
            // We have an item to update
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            // A missing fields extra leaves the defaults in place; setting the spinners here again
            // uses the field1 and field2 keys.
            if(fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(includeExcludeSpinner, fields.get("field2"));
            }
        }
    }
}
