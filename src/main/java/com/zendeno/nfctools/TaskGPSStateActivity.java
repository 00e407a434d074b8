/*
 * Lets the user pick a GPS mode from a spinner and returns the chosen position as a task tagged
 * TASK_GPS_MODE. loadExistingItem restores the spinner from field1 when the launching intent
 * carries itemUpdate true and a non-null itemHash. onValidateButtonClick sends back the position
 * as itemTask and the label at the same index of state_arrays as itemDescription. It also returns
 * the position again in itemFields, together with the echoed hash and update flag.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskGPSStateActivity extends BaseActivity {

    static final private int taskType = TaskType.TASK_GPS_MODE.value;

    /**
     * Read from the launching intent in loadExistingItem and returned unchanged; itemHash stays
     * null for a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    private Spinner stateSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_gps_state);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        // Ui
        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        // loadExistingItem
        loadExistingItem();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send usage
        setTaskType(taskType);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-right exit animation after the default back handling; the toolbar home
        // button reaches this same path.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Fill fields depending of fields content
    private void loadExistingItem() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // The spinner is restored only when both the update flag and a hash are present.
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
            }
        }
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        // The position is stored as decimal text, so position 2 becomes "2", the form
        // loadExistingItem hands to setSpinnerValue.
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    /*
     * onClick
     */

    public void onCancelButtonClick(View view) {
        // Cancel
        setResult(RESULT_CANCELED, null);
        finish();

        // Animation
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        // Validation
        String stateId = String.valueOf(stateSpinner.getSelectedItemPosition());
        if (stateId.isEmpty() == false) {

            Intent intent = new Intent();
            // These are the same result extras the other editors in this document return, with
            // requestMode 2 and this screen's task type.
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            intent.putExtra("itemTask", stateId);
            // The description is the label at the same index in state_arrays, so that array has to
            // list its entries in the spinner's order.
            intent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", isUpdate);
            intent.putExtra("itemFields", buildFields());

            setResult(RESULT_OK, intent);
            finish();

            // Animation
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }

}
