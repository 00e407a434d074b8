/*
 * Editor screen for a do-not-disturb sound task, built around a single state spinner. On creation
 * it loads the layout, applies the orientation stored in ProfileStore, sets up the toolbar and,
 * when opened to edit an item, restores the spinner from the launch intent. Validating sends the
 * chosen position, its label, the item hash, the update flag and a field map back to the caller
 * with RESULT_OK. Cancelling returns RESULT_CANCELED instead. Every exit finishes with the same
 * slide-right animation.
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

public class TaskDoNotDisturbActivity extends BaseActivity {
    private Spinner stateSpinner;
    /**
     * Sent to the base class through setTaskType on each resume, and returned to the caller as
     * requestType.
     */
    private static final int taskType = TaskType.TASK_SOUND_DO_NOT_DISTURB.value;
    /**
     * Read from the launch intent and echoed in the result so the caller can tell an edit from a
     * new item; a new item keeps false and a null hash.
     */
    private boolean updateMode = false;
    private String itemHash = null;

    /**
     * Saves the spinner position as text under "field1", the key populateFromIntent reads back, so
     * position 1 round-trips as "1".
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
        // Restores values only when both the update flag and the hash are present; otherwise the
        // spinner keeps its layout default.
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
        // Runs after super so the slide-right transition replaces the default closing animation.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_donotdisturb);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myAwesomeToolbar = findViewById(IdResources.my_awesome_toolbar);
        myAwesomeToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myAwesomeToolbar);

        stateSpinner = findViewById(IdResources.state_spinner);

        // Must come after stateSpinner is looked up, or the restore step would get a null spinner.
        populateFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar back arrow goes through onBackPressed so it plays the same transition.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once in onCreate.
        setTaskType(taskType);
    }

    public void onCancelButtonClick(View view) {
        // No data intent, so the caller gets only the cancel code.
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
            // The label is taken from state_arrays at the selected position, so that array's order
            // must match the spinner entries; position 0 gives its first label.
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
