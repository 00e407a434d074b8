/*
 * Lets the user pick one vibrate setting from a spinner and sends the choice back to the calling
 * screen as an activity result. onCreate sets up the views and then calls loadExistingItem, which
 * reads the update flag and item hash from the launching intent and, for an update, restores the
 * saved spinner position. onValidateButtonClick turns that position into a task value, and if it
 * is valid, returns the value, a description, the same hash and update flag, and the saved fields
 * with RESULT_OK. Cancel returns RESULT_CANCELED with no data.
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

public class TaskVibrateActivity extends BaseActivity
{
    // Current request type ID
    private final static int requestType = TaskType.TASK_MISC_VIBRATE.value;

    /**
     * Set in onCreate and read by every method that follows, so it is null until onCreate has run.
     */
    private Spinner stateSpinner;

    /**
     * Both values come from the launching intent and are sent back unchanged in the result intent.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set view content from XML
        setContentView(R.layout.task_vibrate);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Add custom action bar
        Toolbar myToolbar = findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(myToolbar);

        stateSpinner = findViewById(IdResources.state_spinner);

        // Must run after stateSpinner is assigned, because it writes the saved position into the
        // spinner.
        loadExistingItem();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The task type is applied again on each resume, not only once at creation.
        setTaskType(requestType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Positions 0 to 4 map to 1 to 5 and position 5 maps to 10. For example, position 5 gives 10.
     * Any other position, such as -1 when nothing is selected, gives -1, which
     * onValidateButtonClick rejects.
     */
    private int getSelectedTaskValue()
    {
        int tempTaskValue;

        switch (stateSpinner.getSelectedItemPosition())
        {
            case 0:
                tempTaskValue = 1;
                break;
            case 1:
                tempTaskValue = 2;
                break;
            case 2:
                tempTaskValue = 3;
                break;
            case 3:
                tempTaskValue = 4;
                break;
            case 4:
                tempTaskValue = 5;
                break;
            case 5:
                tempTaskValue = 10;
                break;
            default:
                tempTaskValue = -1;
                break;
        }

        return tempTaskValue;
    }

    private HashMap<String, String> buildItemFields()
    {
        HashMap<String, String> tempItemFields = new HashMap<>();
        // Saves the spinner position, not the mapped value. Position 5 is stored as "5" while
        // itemTask holds "10"; loadExistingItem reads this back to restore the selection.
        tempItemFields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));

        return tempItemFields;
    }

    private void loadExistingItem()
    {
        Intent parentIntent = getIntent();

        //noinspection unchecked
        isUpdate = parentIntent.getBooleanExtra("itemUpdate", false);
        itemHash = parentIntent.getStringExtra("itemHash");

        // Saved fields are restored only when the update flag is true and a hash is present;
        // otherwise the spinner keeps its layout default.
        if (isUpdate && (itemHash != null))
        {
            // A missing extra gives null, and the check below handles it.
            HashMap<String, String> oldItemFields = (HashMap<String, String>) parentIntent.getSerializableExtra("itemFields");
            if (oldItemFields != null)
            {
                ViewValueBinder.setSpinnerValue(stateSpinner, oldItemFields.get("field1"));
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Called after super so this slide animation replaces the default closing transition.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View v)
    {
        int received_task_value = getSelectedTaskValue();
        if (received_task_value != -1)
        {
            Intent parentIntent = new Intent();
            parentIntent.putExtra("requestMode", 2);
            parentIntent.putExtra("requestType",requestType);
            parentIntent.putExtra("itemTask", String.valueOf(received_task_value));
            // The description is the string-array entry at the same spinner position, so the array
            // needs an entry for every position that maps to a valid value.
            parentIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.task_vibrate_during_arrays)[stateSpinner.getSelectedItemPosition()]);
            parentIntent.putExtra("itemHash", itemHash);
            parentIntent.putExtra("itemUpdate", isUpdate);
            parentIntent.putExtra("itemFields", buildItemFields());

            setResult(RESULT_OK, parentIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else
        {
            // Reached only when the position did not map to a value; the screen stays open so the
            // user can fix it.
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }

    public void onCancelButtonClick(View v)
    {
        // No data is attached, so the caller gets only the cancel code.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
