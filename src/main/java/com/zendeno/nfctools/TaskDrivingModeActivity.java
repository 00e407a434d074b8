/*
 * Editor screen for a driving-mode configuration task, built around one state spinner. On creation
 * it inflates its layout, applies the orientation from ProfileStore, sets up the toolbar and, for
 * an edit, refills the spinner from the map passed in the intent. Validating returns the selected
 * position, its label, hash, update flag and a field map with RESULT_OK. Cancelling returns
 * RESULT_CANCELED. Both paths finish with a slide-right transition.
 */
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

public class TaskDrivingModeActivity extends BaseActivity {

    private Spinner stateSpinner;
    /**
     * Passed to setTaskType on each resume and returned to the caller as requestType.
     */
    private static final int taskType = TaskType.TASK_CONFIG_DRIVING_MODE.value;
    /**
     * Filled from the launch intent and sent back unchanged so the caller can match the edited
     * item; for a new item they stay false and null.
     */
    private boolean updateMode = false;
    private String itemHash = null;

    /**
     * Stores the position under "field1"; position 2 is saved as "2" and read back by
     * populateFromIntent on the next edit.
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void populateFromIntent() {
        Intent intent = getIntent();
        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Both the flag and the hash are required before the saved map is applied.
        if (updateMode && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this animation overrides the default one.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_driving_state);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myAwesomeToolbar = findViewById(IdResources.my_awesome_toolbar);
        myAwesomeToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myAwesomeToolbar);

        stateSpinner = findViewById(IdResources.state_spinner);

        // Depends on stateSpinner being assigned just above.
        populateFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Makes the toolbar arrow behave exactly like the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, not only at creation.
        setTaskType(taskType);
    }

    public void onCancelButtonClick(View view) {
        // Null data: the caller receives only the cancel code.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {

        String task = String.valueOf(stateSpinner.getSelectedItemPosition());

        if (!task.isEmpty()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", taskType);
            returnIntent.putExtra("itemTask", task);
            // Index into state_arrays with the same position, so the label matches the spinner
            // only while the array order follows the spinner entries.
            returnIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            returnIntent.putExtra("itemHash", itemHash);
            returnIntent.putExtra("itemUpdate", updateMode);
            returnIntent.putExtra("itemFields", buildFields());
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
