/*
 * Lets the user pick a plugged-in state and include or exclude, then returns that choice to the
 * calling activity as a result Intent. onCreate finds both spinners and sets include/exclude to
 * position 1 by default. loadExistingItem then restores saved positions when the launching Intent
 * marks an update. On validate, the same two spinner positions produce a task value, a readable
 * description and a fields map, which are sent back with the stored item hash and update flag.
 * Cancel returns RESULT_CANCELED with no data.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import cyvitia.TaskType;
import androidx.appcompat.widget.Toolbar;
import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondIsPluggedInActivity extends BaseActivity {

    private Spinner includeExcludeSpinner;
    private Spinner stateSpinner;
    @SuppressWarnings("FieldCanBeLocal")
    private static final int taskType = TaskType.TASK_COND_IS_PLUGGED_IN.value;
    /**
     * Read from the launching Intent's "itemUpdate" extra and echoed back in the result, so the
     * caller can tell an edit from a new item.
     */
    private boolean updating = false;
    /**
     * Taken from the launching Intent and returned unchanged; it stays null when no hash was
     * passed in.
     */
    private String itemHash = null;


    /**
     * The keys "field1" (state) and "field2" (include/exclude) must match the keys
     * loadExistingItem reads back when an item is reopened.
     */
    private HashMap<String, String> buildFieldsMap() {
        // Build HashMap of fields
        HashMap<String, String> itemFields = new HashMap<>();
        itemFields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        itemFields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));

        return itemFields;
    }

    private String buildDescription(){
        String taskDetails;
        String includeOrExcludeStr = this.getString(StringResources.cond_desc_exclude);
        // The array is indexed by the state spinner position, so its order and length must match
        // the spinner's entries, or a position past its end throws.
        String[] libOptionsList = getResources().getStringArray(ArrayResourceIds.task_cond_is_plugged_in_state);

        // Task Status String
        if(includeExcludeSpinner.getSelectedItemPosition() == 1) {
            includeOrExcludeStr = this.getString(StringResources.cond_desc_include);
        }
        // Create a String that contains the Task description
        taskDetails = libOptionsList[stateSpinner.getSelectedItemPosition()] + " : " + includeOrExcludeStr;

        return taskDetails;
    }

    private String buildTask(){
        String taskValue;
        // The two positions are joined as digits with the state first: state 1 and include 1 give
        // "11", and state 0 and exclude 0 give "00".
        String incExcState = String.valueOf(stateSpinner.getSelectedItemPosition()) + String.valueOf(includeExcludeSpinner.getSelectedItemPosition());

        // Task string
        taskValue = DataUtils.binaryToDecimal(incExcState);

        return taskValue;
    }

    private void loadExistingItem() {
        // Check if we have an existing item to display
        Intent intent = getIntent();
        updating = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Saved positions are applied only when both the update flag and a hash are present;
        // otherwise the defaults set in onCreate stay.
        if(updating && (itemHash != null)) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fieldsMap = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if(fieldsMap != null) {
                // Set view contents according to the HashMap values
                ViewValueBinder.setSpinnerValue(stateSpinner, fieldsMap.get("field1"));
                ViewValueBinder.setSpinnerValue(includeExcludeSpinner, fieldsMap.get("field2"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The override runs after super.onBackPressed so the closing screen slides out to the
        // right.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View myView) {
        // No data Intent is sent, so the caller gets nothing to save.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_is_plugged_in);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Find the toolbar view inside the activity layout
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);

        // set the icon
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);

        // Use the Toolbar as the ActionBar for this Activity window
        setSupportActionBar(toolbar);

        // State Selector
        stateSpinner = findViewById(IdResources.state_spinner);

        // Include/Exclude Selector
        includeExcludeSpinner = findViewById(IdResources.myIncExcSpinner);
        // Set default value to 1 = Include
        includeExcludeSpinner.setSelection(1);


        // Check if we have an existing item to load
        loadExistingItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's back arrow follows the same path as the system back button, slide
        // animation included.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume and passes this activity's task type to
        // BaseActivity.setTaskType.
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View myView) {

        // Build the result Intent
        Intent resultIntent = new Intent();
        // Request mode 2 and this activity's task type tag the result for the caller.
        resultIntent.putExtra("requestMode", 2);
        resultIntent.putExtra("requestType", taskType);
        resultIntent.putExtra("itemTask", buildTask());
        resultIntent.putExtra("itemDescription", buildDescription());
        resultIntent.putExtra("itemHash", itemHash);
        // Tell whether this item is created or updated
        resultIntent.putExtra("itemUpdate", updating);
        // Send back fields HashMap
        resultIntent.putExtra("itemFields", buildFieldsMap());

        setResult(RESULT_OK, resultIntent);
        // Close this activity
        finish();
        // This uses the same slide-right transition as back and cancel.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
