package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

// AirView configuration activity (Configuration)
public class TaskAirViewActivity
extends BaseActivity {

    // Constants
    private static final int taskType = TaskType.TASK_CONFIG_AIR_VIEW.value;

    // View objects (XML)
    private Spinner stateSpinner;

    // Misc data
    private boolean isUpdate = false;
    private String itemHash = null;

    // ------------------------------------------------------------------------
    //
    // Makers & helpers
    //
    // ------------------------------------------------------------------------

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        // Stores the spinner position, not its label. loadExistingItem hands this string back to
        // setSpinnerValue, so reordering the entries changes what saved tasks restore to.
        int stateCode = stateSpinner.getSelectedItemPosition();
        fields.put("field1", String.valueOf(stateCode));
        return fields;
    }

    // Load the task data if we are in 'update' mode
    private void loadExistingItem() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        // Saved fields are restored only when both the update flag and a hash are supplied.
        itemHash = intent.getStringExtra("itemHash");
        // Try to update configuration
        if (isUpdate && itemHash != null) {
            // --- Get the fields table
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // --- Update the data from the fields table (if available)
            if (fields != null) {
                // Update values
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
            }
        }
    }

    // ------------------------------------------------------------------------
    //
    // UI events management
    //
    // ------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Animation
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        // Animation
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookup below. loadExistingItem runs last because it
        // sets stateSpinner.
        setContentView(R.layout.task_airview_state);
        // Apply some effects (colors, icons ...)
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Get XML objects
        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        // Load data
        loadExistingItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The toolbar Up arrow behaves exactly like the system back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation.
        setTaskType(taskType);
    }

    /**
     * The task value is the selected position as text, so the third entry gives "2". The
     * description is the ArrayResourceIds.state_arrays label at that same position, so that array must
     * follow the spinner's order.
     */
    public void onValidateButtonClick(View view) {
        // Task value is computed
        String taskCode = String.valueOf(stateSpinner.getSelectedItemPosition());
        // Check field value
        if (!taskCode.isEmpty()) {
            // Return the task data
            Intent intent = new Intent();
            // Mode
            intent.putExtra("requestMode", 2);
            // Task ID
            intent.putExtra("requestType", taskType);
            // Task content (value)
            intent.putExtra("itemTask", taskCode);
            // Task description
            intent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            // Optional data (for existing tasks)
            intent.putExtra("itemHash", itemHash);
            // The hash and update flag read at start are returned as received. A new task sends a
            // null hash.
            intent.putExtra("itemUpdate", isUpdate);
            // Optional enhanced data (fields table)
            intent.putExtra("itemFields", buildFields());
            // The result must be set before finish so it reaches the calling activity.
            setResult(Activity.RESULT_OK, intent);
            finish();
            // Animation
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // Reached only when the computed code is empty. The screen stays open with no result.
            ToastUtils.showToastOnUiThread(TaskAirViewActivity.this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
