/*
 * Edits one notification-light task: a single spinner picks a state, and the screen returns that
 * choice to the activity that started it. onCreate inflates the layout and binds the spinner, then
 * loadItemState reads the launching intent and, when editing an existing item, restores the
 * spinner from the saved field map. Validate packs the spinner position, its label and the edit
 * flags into a result intent and finishes. Cancel, back and the toolbar up icon finish without
 * result data, all with the same slide-right exit animation.
 */
package com.zendeno.nfctools;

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

public class TaskNotificationLightStateActivity extends BaseActivity {

    private static final int requestType = TaskType.TASK_SCREEN_NOTIFICATION_LIGHT.value;

    private Spinner stateSpinner;

    /**
     * Both stay at these defaults unless the launching intent carries itemUpdate and itemHash;
     * they are then echoed back unchanged in the result intent.
     */
    private boolean updateMode = false;
    private String itemHash = null;

    /**
     * Stores the spinner position as a decimal string under field1, the key loadItemState later
     * hands back to ViewValueBinder.setSpinnerValue; position 2 is stored as "2".
     */
    private HashMap<String, String> buildItemFields() {
        HashMap<String, String> itemFields = new HashMap<>();
        itemFields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return itemFields;
    }

    private void loadItemState() {
        Intent intent = getIntent();

        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Restoring needs both the flag and a hash; a flag with no hash, or a missing field map,
        // leaves the spinner at its layout default.
        if (updateMode && (itemHash != null)) {
            final HashMap<String,String> itemFields = (HashMap<String,String>)
                    intent.getSerializableExtra("itemFields");

            if (itemFields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, itemFields.get("field1"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the back handling finishes the activity, so the exit uses the slide-right
        // animation instead of the default one.
        overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
    }

    public void onCancelButtonClick(final View view) {
        setResult(RESULT_CANCELED,null);
        finish();
        overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_notification_light_state);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        final Toolbar myToolBar =
                (Toolbar) findViewById(IdResources.my_awesome_toolbar);

        myToolBar.setNavigationIcon(ResourceIds.arrow_back_white);

        // Attach the toolbar to the activity
        setSupportActionBar(myToolBar);

        // Spinners
        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        // Load item state
        loadItemState();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, handing BaseActivity this screen's task type.
        setTaskType(requestType);
    }

    public void onValidateButtonClick(final View view) {
        // The same position drives both values: position 1 sends itemTask "1" and the second entry
        // of state_arrays as itemDescription, so that array must be ordered like the spinner's
        // entries.
        final String itemTask = String.valueOf(stateSpinner.getSelectedItemPosition());
        final String itemDescription = (
                getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);

        if (itemTask.isEmpty() == false) {
            final Intent resultIntent = new Intent();

            resultIntent.putExtra("requestMode",2);
            resultIntent.putExtra("requestType",requestType);
            resultIntent.putExtra("itemTask",itemTask);
            resultIntent.putExtra("itemDescription",itemDescription);
            resultIntent.putExtra("itemHash",itemHash);
            resultIntent.putExtra("itemUpdate",updateMode);
            // itemFields holds the map that a later launch can pass back for loadItemState to
            // restore from.
            resultIntent.putExtra("itemFields",buildItemFields());

            setResult(RESULT_OK,resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(
                    TaskNotificationLightStateActivity.this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
