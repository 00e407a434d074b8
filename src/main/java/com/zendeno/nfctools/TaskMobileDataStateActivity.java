/*
 * Lets the user choose a mobile data state from a spinner and returns it to the calling activity
 * as a mobile data state task result. onCreate binds the spinner, shows a warning text on Android
 * 5.0 (API 21) and later, and then restores a saved selection when the Intent marks an update. The
 * spinner position is the stored value, written as a decimal string under "field1" and as
 * itemTask, with the matching label from state_arrays as the description. Cancel finishes with
 * RESULT_CANCELED; back and the toolbar Home button close the screen with a slide-right animation.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskMobileDataStateActivity extends BaseActivity {
    /**
     * Task type
     */
    private static final int taskType = TaskType.TASK_MOBILE_DATA_STATE.value;
    /**
     * Additional informations
     */
    private String itemHash = null;
    /**
     * Both come from the launching Intent and are returned unchanged in the result.
     */
    private boolean isUpdate = false;

    /**
     * UI components
     */
    private Spinner stateSpinner;

    /**
     * Hidden or shown only through the version check in onCreate.
     */
    private TextView warningView;

    /**
     * Build HashMap with extra fields data
     * @return the builded HashMap
     */
    private HashMap<String, String> buildFields() {
        // The single entry is the spinner position as text, e.g. the second entry gives "1";
        // readIntentData reads the same key back.
        HashMap<String, String> itemFields = new HashMap<>();

        final int state = this.stateSpinner.getSelectedItemPosition();

        itemFields.put("field1", String.valueOf(state));

        return itemFields;
    }

    /**
     * Read data from Intent
     */
    private void readIntentData() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate", false);
        this.itemHash = intent.getStringExtra("itemHash");

        // Extra fields

        if (this.isUpdate && this.itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (itemFields != null) {
                ViewValueBinder.setSpinnerValue(this.stateSpinner, itemFields.get("field1"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v)
    {
        // Canceled
        setResult(Activity.RESULT_CANCELED, null);

        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_mobile_data_state);

        // Orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);

        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(toolbar);

        // Must be bound before readIntentData, which sets the restored position on it.
        this.stateSpinner = findViewById(R.id.state_spinner);

        this.warningView = findViewById(R.id.textview_root_warning);
        // Only made visible on API 21 or higher, e.g. a device at API 23 passes 23 >= 21; on older
        // devices the view keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.warningView.setVisibility(View.VISIBLE);
        }

        // Read data
        this.readIntentData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle clicks on the Home/Up button
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeated on every resume, not only on first creation.
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View v)
    {
        String state = String.valueOf(stateSpinner.getSelectedItemPosition());

        if (!state.isEmpty()) {
            // Validate
            Intent returnIntent = new Intent();
            returnIntent.putExtra("requestMode", 2);
            returnIntent.putExtra("requestType", taskType);
            returnIntent.putExtra("itemTask", state);
            // The label comes from state_arrays at the spinner's index, so that array's order must
            // match the spinner entries for the description to agree with the stored state.
            String itemDescription = getResources().getStringArray(R.array.state_arrays)[stateSpinner.getSelectedItemPosition()];
            returnIntent.putExtra("itemDescription", itemDescription);
            returnIntent.putExtra("itemHash", this.itemHash);
            returnIntent.putExtra("itemUpdate", this.isUpdate);
            returnIntent.putExtra("itemFields", buildFields());
            // Set before finish so the caller receives the result when this screen closes.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_incorrect_url));
        }
    }
}
