package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

/**
 * <p>
 * Activity responsible for configuring the
 * TASK_CONFIG_POWER_SAVING_MODE task.
 */
public class TaskPowerSavingModeActivity extends BaseActivity {
    // Class constants
    private static final int taskType = TaskType.TASK_CONFIG_POWER_SAVING_MODE.value;

    // Class members
    private Spinner stateSpinner;

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Stores the spinner position as a decimal string, so the first entry becomes "0".
     * restoreFromIntent hands this string back to setSpinnerValue.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> f = new HashMap<>();
        f.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return f;
    }

    /**
     * Fills the form only in edit mode, which needs both the "itemUpdate" flag and an item hash. A
     * missing field map keeps the spinner's default selection. The hash and flag are returned
     * unchanged so that the caller can replace the edited item.
     */
    private void restoreFromIntent() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        if (!isUpdate || itemHash == null) return;
        @SuppressWarnings("unchecked")
        HashMap<String, String> f = (HashMap<String, String>) i.getSerializableExtra("itemFields");
        if (f == null) return;
        ViewValueBinder.setSpinnerValue(stateSpinner, f.get("field1"));
    }

    /**
     * Handle the back button behavior
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Handle click on the cancel button.
     *
     * @param view The View
     */
    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Override onCreate() to add our own behavior
     *
     * @param savedInstanceState The Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_power_saving_state);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Initialization of the Toolbar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        // Find the Views
        stateSpinner = (Spinner) findViewById(R.id.state_spinner);

        // Must run after stateSpinner is looked up, because it sets that view's selection.
        restoreFromIntent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen's task type to the base class on every resume.
        setTaskType(taskType);
    }

    /**
     * Handle the toolbar button clicks
     *
     * @param item The menu item
     * @return True on success
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handle click on the validate button.
     *
     * @param view The view
     */
    public void onValidateButtonClick(View view) {
        // The task value is the selected position as a string, matching what collectFields stores.
        String v = String.valueOf(stateSpinner.getSelectedItemPosition());

        // Return the result if the value is not empty
        if (!v.isEmpty()) {
            Intent i = new Intent();
            i.putExtra("requestMode", 2);
            i.putExtra("requestType", taskType);
            i.putExtra("itemTask", v);
            // Description
            String[] states = getResources().getStringArray(R.array.state_arrays);
            // The spinner position indexes state_arrays, so that array must list its labels in the
            // same order as the spinner entries.
            i.putExtra("itemDescription", states[stateSpinner.getSelectedItemPosition()]);
            i.putExtra("itemHash", itemHash);
            i.putExtra("itemUpdate", isUpdate);
            i.putExtra("itemFields", collectFields());
            setResult(Activity.RESULT_OK, i);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_some_fields_are_incorrect));
        }
    }
}
