/*
 * Edits a multi-window configuration task whose only parameter is the position picked in a state
 * spinner. onCreate inflates the layout, binds the spinner and then calls loadExtras, which
 * preselects the saved position when the caller is updating an existing item. Validate packs the
 * position, the matching label from the state array, and the hash and update flag it received into
 * a result Intent. Cancel, back and the Up button all close the screen with a slide-right
 * transition.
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

public class TaskMultiWindowActivity extends BaseActivity {

    private Spinner stateSpinner = null;

    /**
     * updateMode and itemHash come from the launching intent and go back unchanged in the result,
     * so the caller can tell an edit of an existing item from a new one.
     */
    private boolean updateMode = false;
    private String itemHash = null;

    private static final int taskType = TaskType.TASK_CONFIG_MULTI_WINDOW.value;

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_multi_window_state);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar my_toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        my_toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(my_toolbar);

        // Get handle to object
        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        // Must run after stateSpinner is bound, because it writes the saved selection into that
        // view.
        loadExtras();
    }

    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        // Passes this screen's task-type constant to the inherited setTaskType each time the
        // activity comes back to the foreground.
        setTaskType(taskType);
    }

    /** Manage "Up" button on the action bar */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routing Up through onBackPressed gives it the same slide-right transition as the
                // system back key.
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

    public void onCancelButtonClick(View view) {
        // Pas la peine d'aller plus loin
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        // Get views
        String params = String.valueOf(stateSpinner.getSelectedItemPosition());

        // The task value is the spinner's zero-based position as text, so the third entry gives
        // "2".
        if(!params.isEmpty()) {

            // Send result to caller (the activity that generated intent)
            Intent mResultIntent = new Intent();

            mResultIntent.putExtra("requestMode", 2);
            mResultIntent.putExtra("requestType", taskType);
            mResultIntent.putExtra("itemTask", params);
            // The description is the state_arrays entry at the same position, so that array's
            // order has to match the spinner's entries.
            mResultIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            mResultIntent.putExtra("itemHash", itemHash);
            mResultIntent.putExtra("itemUpdate", updateMode);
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
        // field1 holds the same position string as itemTask, and loadExtras reads it back to
        // restore the selection.
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void loadExtras(){
        final Intent intent = getIntent();

        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Saved fields are applied only when the update flag is set and a hash is present.
        // Otherwise the spinner keeps its layout default.
        if (updateMode && itemHash != null) {

            final HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            if (fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
            }
        }
    }
}
