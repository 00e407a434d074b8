/*
 * Lets the user set up a brightness-mode task condition: one spinner picks the mode and another
 * picks include or exclude, and the result goes back to the caller as an intent. onCreate sets a
 * default of position 1 on the include/exclude spinner, then restoreItemState applies any saved
 * positions for an item being edited. onValidateButtonClick reads both spinner positions three
 * ways, as a field map, a labelled description and a task code. It then returns them with the
 * caller's own item hash and update flag. Cancel returns no data.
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
import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondBrightnessModeActivity
        extends com.zendeno.nfctools.BaseActivity {

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;
    private boolean itemUpdate = false;
    private String itemHash = null;
    /**
     * Reported as "requestType" in the result and passed to setTaskType each time the activity
     * resumes.
     */
    private static final int taskType = TaskType.TASK_COND_IS_BRIGHTNESS_MODE.value;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.task_cond_brightness_mode);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(toolbar);
        stateSpinner = (Spinner) findViewById(R.id.state_spinner);
        includeExcludeSpinner = (Spinner) findViewById(R.id.myIncExcSpinner);
        // This must come before restoreItemState, or the restored include/exclude value would be
        // overwritten.
        includeExcludeSpinner.setSelection(1);
        restoreItemState();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Routing the home arrow through onBackPressed keeps its exit animation the same
                // as the back key's.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    private HashMap<String, String> buildFields() {
        // Each position is stored as a decimal string. The same field1/field2 keys are read back
        // by restoreItemState when the item is edited again.
        HashMap hashMap = new HashMap();
        hashMap.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        hashMap.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));
        return hashMap;
    }

    private String buildDescription() {
        String includeExcludeLabel = getString(R.string.cond_desc_exclude);
        String[] modeLabels = getResources().getStringArray(R.array.cond_brightness_mode_arrays);
        // Include applies only at position 1. Position 0, or any other, leaves the exclude label.
        if (includeExcludeSpinner.getSelectedItemPosition() == 1) {
            includeExcludeLabel = getString(R.string.cond_desc_include);
        }
        // The mode position indexes the label array directly, so the array needs one entry per
        // spinner item. For example, positions 0 and 1 give the first mode label + " : " + the
        // include label.
        return modeLabels[stateSpinner.getSelectedItemPosition()] + " : " + includeExcludeLabel;
    }

    private String buildTaskHash() {
        // The mode digit comes first, then the include digit. For example, mode 0 and include 1
        // form "01", which DataUtils.binaryToDecimal turns into the task code.
        return DataUtils.binaryToDecimal(
                String.valueOf(stateSpinner.getSelectedItemPosition())
                + String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));
    }

    private void restoreItemState() {
        Intent intent = getIntent();
        itemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Without both the update flag and a hash, the spinners keep their layout and default
        // selections.
        if (itemUpdate && itemHash != null) {
            HashMap<String, String> itemFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (itemFields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, itemFields.get("field1"));
                ViewValueBinder.setSpinnerValue(includeExcludeSpinner, itemFields.get("field2"));
            }
        }
    }

    public void onValidateButtonClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("requestMode", 2);
        intent.putExtra("requestType", taskType);
        intent.putExtra("itemTask", buildTaskHash());
        intent.putExtra("itemDescription", buildDescription());
        // itemHash is null for a new item, and itemUpdate is false unless the caller set it. The
        // caller uses both to tell an edit from a new entry.
        intent.putExtra("itemHash", itemHash);
        intent.putExtra("itemUpdate", itemUpdate);
        intent.putExtra("itemFields", buildFields());
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        // RESULT_CANCELED carries no intent, so the caller gets no fields back.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
