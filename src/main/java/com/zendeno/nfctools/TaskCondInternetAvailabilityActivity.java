/*
 * Lets the user pick an internet availability state and whether to include or exclude it as a
 * condition, then returns the choice to the calling activity. onCreate binds the two spinners,
 * defaults include/exclude to position 1, and calls loadItem to restore positions when an existing
 * item is edited. The validate button encodes the positions as task data, builds a readable
 * description, and adds the raw field map. These are sent back with the update flag and hash from
 * the launch intent.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondInternetAvailabilityActivity extends BaseActivity {

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    /**
     * Both are read from the launch intent in loadItem and passed back untouched on validate,
     * linking the result to the item being edited.
     */
    private boolean itemUpdate = false;
    private String itemHash = null;

    private final static int taskType = TaskType.TASK_COND_INTERNET_AVAILABILITY.value;


    private HashMap<String,String> buildFields() {
        HashMap<String,String> fields = new HashMap<String,String>();
        // field1 and field2 are the keys loadItem expects when restoring, so the saved map
        // round-trips through this screen.
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        fields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));
        return fields;
    }

    private String buildDescription() {
        String msgExclude = getString(R.string.cond_desc_exclude);
        // Unlike the other state conditions, the labels come from this condition's own array,
        // which must match the state spinner's entries by position.
        String[] states = this.getResources().getStringArray(R.array.task_cond_internet_availability_state);
        // Position 1 means include; every other position leaves the exclude wording in place.
        if (includeExcludeSpinner.getSelectedItemPosition() == 1) {
            msgExclude = getString(R.string.cond_desc_include);
        }
        String description = states[stateSpinner.getSelectedItemPosition()] + " : " + msgExclude;
        return description;
    }

    private String buildTask() {
        String stateBinary = String.valueOf(stateSpinner.getSelectedItemPosition());
        String includeExcludeBinary = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());
        // Digits are joined state-first, e.g. state 1 and include/exclude 1 give "11", and that
        // string is passed to DataUtils.binaryToDecimal.
        String dataTask = DataUtils.binaryToDecimal(stateBinary + includeExcludeBinary);
        return dataTask;
    }

    private void loadItem() {
        Intent initiateIntent = this.getIntent();
        itemUpdate = initiateIntent.getBooleanExtra("itemUpdate",false);
        itemHash = initiateIntent.getStringExtra("itemHash");
        // Skipped for new items, so both spinners keep their defaults. The hash is still kept and
        // returned as given.
        if (itemUpdate == true && itemHash != null) {
            HashMap<String,String> itemFields = (HashMap<String,String>)initiateIntent.getSerializableExtra("itemFields");
            if (itemFields != null) {
                ViewValueBinder.setSpinnerValue(this.stateSpinner, itemFields.get("field1"));
                ViewValueBinder.setSpinnerValue(this.includeExcludeSpinner, itemFields.get("field2"));
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_internet_availability);

        // Set the correct orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Init UI Components
        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        stateSpinner = (Spinner)findViewById(R.id.state_spinner);
        includeExcludeSpinner = (Spinner)findViewById(R.id.myIncExcSpinner);

        // Set before loadItem so that an edited item's saved field2 replaces this default.
        includeExcludeSpinner.setSelection(1);

        loadItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Go back when the toolbar's home button is clicked
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Tells the base activity which task type this screen handles each time it comes to the
        // foreground.
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View view) {
        Intent returnIntent = new Intent();
        // Every value needed to rebuild or reopen the item is attached before setResult. finish is
        // called afterwards, so the result reaches the caller when the screen closes.
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", taskType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", itemHash);
        returnIntent.putExtra("itemUpdate", itemUpdate);
        returnIntent.putExtra("itemFields", buildFields());
        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
