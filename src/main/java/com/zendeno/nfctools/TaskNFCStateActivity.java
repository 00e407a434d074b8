/*
 * Edits an NFC mode task whose single parameter is the position chosen in a state spinner.
 * onCreate binds the spinner before loadExtras, which restores a saved selection only when the
 * caller sends the update flag with a hash. The validate handler returns the position as the task
 * value, the label at that position in the state array as its description, and field1 for later
 * restoring. The same hash and update flag it received go back in the result. Cancel, back and Up
 * close the screen with a slide-right animation.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskNFCStateActivity extends BaseActivity {

    private Spinner stateSpinner = null;

    /**
     * Both values are read in loadExtras and passed back in the result, so the caller can match
     * the edited item or add a new one.
     */
    private boolean updateMode = false;
    private String itemHash = null;

    private static final int taskType = TaskType.TASK_NFC_MODE.value;

    // called when the activity is first created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_nfc_state);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar my_toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        my_toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(my_toolbar);

        // Get handle to state Spinner
        stateSpinner = (Spinner)findViewById(IdResources.state_spinner);

        // Needs stateSpinner to be set first, since a restored value is written straight into it.
        loadExtras();
    }

    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        // Reports this screen's task-type constant to the inherited setTaskType every time the
        // activity resumes.
        setTaskType(taskType);
    }

    /** Manage "Up" button on the action bar */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up reuses onBackPressed so it gets the same closing transition.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Called when a button is clicked (the button is specified by the android:onClick attribute in the layout file)
     */
    public void onCancelButtonClick(View view) {
        // Pas la peine d'aller plus loin
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Called when a button is clicked (the button is specified by the android:onClick attribute in the layout file)
     */
    public void onValidateButtonClick(View view) {
        // Send result to caller (the activity that generated intent)
        String params = String.valueOf(stateSpinner.getSelectedItemPosition());

        // The value is the selected position as text, for example "0" for the first entry.
        if(!params.isEmpty()) {
            Intent mResultIntent = new Intent();

            mResultIntent.putExtra("requestMode", 2);
            mResultIntent.putExtra("requestType", taskType);
            mResultIntent.putExtra("itemTask", params);
            // The label is looked up by the same position in state_arrays, so that array must list
            // the states in the spinner's order.
            mResultIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            mResultIntent.putExtra("itemHash", itemHash);
            mResultIntent.putExtra("itemUpdate", updateMode);
            // field1 repeats the position so loadExtras can reselect it when the item is edited
            // again.
            mResultIntent.putExtra("itemFields", buildFields());

            this.setResult(RESULT_OK, mResultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void loadExtras() {
        final Intent intent = getIntent();

        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Without both the update flag and a hash, the spinner keeps its default entry from the
        // layout.
        if (updateMode && itemHash != null) {
            final HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                // setSpinnerValue receives the stored position string written by buildFields.
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
            }
        }
    }
}
