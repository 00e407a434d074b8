package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

// Address configuration activity (Misc)
public class TaskAddressActivity
extends BaseActivity {

    // Constants
    private static final int taskType = TaskType.TASK_MISC_ADDRESS.value;

    // View objects (XML)
    private EditText addressInput;

    // Misc data
    private boolean isUpdate = false;
    /**
     * Stays null when creating a new task. It is passed back unchanged in the result, so a null
     * hash there marks a new item.
     */
    private String itemHash = null;

    // ------------------------------------------------------------------------
    //
    // Makers & helpers
    //
    // ------------------------------------------------------------------------

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        String addressValue = addressInput.getText().toString();
        // The "field1" key must match the key read in loadExistingItem and the target field sent
        // to ChooseVarsActivity.
        fields.put("field1", addressValue);
        return fields;
    }

    // Load the task data if we are in 'update' mode
    private void loadExistingItem() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        // Saved fields are restored only when both the update flag and a hash are supplied.
        // Otherwise the input starts empty.
        itemHash = intent.getStringExtra("itemHash");
        // Try to update configuration
        if (isUpdate && itemHash != null) {
            // --- Get the fields table
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // --- Update the data from the fields table (if available)
            if (fields != null) {
                // Update values
                ViewValueBinder.setEditTextValue(addressInput, fields.get("field1"));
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
        // The slide-out animation is set after the default back handling has finished the
        // activity.
        super.onBackPressed();
        // Animation
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        // Cancel returns no data, so the caller gets nothing to save.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        // Animation
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. loadExistingItem runs last
        // because it writes into addressInput.
        setContentView(R.layout.task_address);
        // Apply some effects (colors, icons ...)
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Get XML objects
        addressInput = (EditText) findViewById(IdResources.myAddress);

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
        // Runs on every resume, including the return from ChooseVarsActivity, not only after
        // creation.
        setTaskType(taskType);
    }

    public void onSelectVarsButtonClick1(View view) {
        // List of available vars
        // Start activity for result
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field1");
        // Sends the cursor position so the chosen variable lands there. The result carries it back
        // under the same key.
        intent.putExtra("kSelectionField", addressInput.getSelectionStart());
        // Request code 2 must match the check in onActivityResult.
        startActivityForResult(intent, 2);
        // Animation
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    // Get data from child activity (result of the 'selectVar' action)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // We must check the code of the launched activity
        // to verify we have to take into account the returned result.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Check that the extras are not empty (they must never be)
                if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                    // Get data details
                    String varCode = data.getStringExtra("kResultValue");
                    String requestTargetField = data.getStringExtra("kTargetField");
                    // A missing selection extra defaults to -1, which appends the variable at the
                    // end instead.
                    int requestSelection = data.getIntExtra("kSelectionField", -1);
                    // Check extras data
                    if ((varCode != null && !varCode.isEmpty()) && (requestTargetField != null && !requestTargetField.isEmpty())) {
                        // We are on the right target ?
                        if ("field1".equals(requestTargetField)) {
                            // Add selected var into selected field
                            if (requestSelection != -1) {
                                StringBuffer newContent = new StringBuffer(addressInput.getText().toString());
                                // With "Main St", cursor 5 and a three-character code, the code
                                // goes before "St" and the cursor moves to 8, just after it.
                                newContent.insert(requestSelection, varCode);
                                // Update EditText view
                                addressInput.setText(newContent.toString());
                                // Update EditText cursor position
                                addressInput.setSelection(requestSelection + varCode.length());
                            } else {
                                // Append to end
                                String newContent = addressInput.getText().toString() + varCode;
                                // Update EditText view
                                addressInput.setText(newContent);
                                // Update EditText cursor position
                                addressInput.setSelection(addressInput.length());
                            }
                        }
                    }
                }
            }
        }
    }

    public void onValidateButtonClick(View view) {
        // Check field value
        String  addressValue = addressInput.getText().toString();
        // Check fields
        if (addressValue.isEmpty()) {
            // An empty address keeps the screen open and sets no result.
            ToastUtils.showToastOnUiThread(TaskAddressActivity.this, getString(StringResources.err_address_is_empty));
            return;
        }
        // Return the task data
        Intent intent = new Intent();
        // Mode
        intent.putExtra("requestMode", 2);
        // Task ID
        intent.putExtra("requestType", taskType);
        // Task content (value)
        intent.putExtra("itemTask", addressValue);
        // Task description
        intent.putExtra("itemDescription", addressValue);
        // Optional data (for existing tasks)
        intent.putExtra("itemHash", itemHash);
        // The hash and update flag read at start are returned as received.
        intent.putExtra("itemUpdate", isUpdate);
        // Optional enhanced data (fields table)
        intent.putExtra("itemFields", buildFields());
        // The result must be set before finish so it reaches the calling activity.
        setResult(Activity.RESULT_OK, intent);
        finish();
        // Animation
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
