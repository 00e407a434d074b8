/*
 * An Android screen for a day-of-month condition: the user picks a day from 1 to 31 and an include
 * or exclude choice, and validating hands that choice back to the caller as a result Intent.
 * onCreate fills the day spinner and then, when the launching Intent marks an update, restores
 * earlier spinner positions from the serialized itemFields map. On validate the same two
 * zero-based spinner positions are encoded three ways: a pipe-joined task string, a readable
 * description, and the field map that a later edit restores from.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import cyvitia.TaskType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TaskCondDayOfMonthActivity extends BaseActivity {

    /**
     * Sent back in every validated result and passed to setTaskType on each resume.
     */
    private static final int requestType = TaskType.TASK_COND_IS_DAYOFMONTH.value;

	private Spinner incExcSpinner;
	private Spinner stateSpinner;

	private String itemHash = null;
    private boolean itemUpdate = false;

    private static final String[] dayLabels = {
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
        "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
        "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.task_cond_dayofmonth);
    	setRequestedOrientation(ProfileStore.getInstance().getOrientation(this.getApplicationContext()));

        // Toolbar
        Toolbar my_awesome_toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        my_awesome_toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(my_awesome_toolbar);

		stateSpinner = (Spinner) findViewById(IdResources.state_spinner);
		incExcSpinner = (Spinner) findViewById(IdResources.myIncExcSpinner);

		// Default
		incExcSpinner.setSelection(1);

		List<String> list = new ArrayList<String>(Arrays.asList(dayLabels));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
		stateSpinner.setAdapter(dataAdapter);

        // Restore data if editing an existing condition
        restoreFromIntent();

    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<String, String>();
        // Stores the zero-based position, not the day label, so day 1 is saved as "0".
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        fields.put("field2", String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    private String buildDescription() {
        String desc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            desc = getString(StringResources.cond_desc_include);
        }
        // The position indexes dayLabels directly; for example position 14 with include gives "15
        // : " followed by the include text.
        desc = dayLabels[stateSpinner.getSelectedItemPosition()] + " : " + desc;
        return desc;
    }

    private String buildTask() {
        String task;
        // Day 15 with include gives "14|1", the day position first and the include or exclude
        // position second.
        task = String.valueOf(stateSpinner.getSelectedItemPosition());
        task += "|" + String.valueOf(incExcSpinner.getSelectedItemPosition());
        return task;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(requestType);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View v) {

        Intent intent_result = new Intent();
        intent_result.putExtra("requestMode", 2);
        intent_result.putExtra("requestType", requestType);
        intent_result.putExtra("itemTask", buildTask());
        intent_result.putExtra("itemDescription", buildDescription());
        // itemHash and itemUpdate are echoed back as received, so itemHash stays null and
        // itemUpdate false when the Intent did not carry them.
        intent_result.putExtra("itemHash", itemHash);
        intent_result.putExtra("itemUpdate", itemUpdate);
        intent_result.putExtra("itemFields", buildFields());
        setResult(RESULT_OK, intent_result);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

    private void restoreFromIntent() {
        Intent intent = getIntent();
        itemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Fields are restored only when both the update flag and a hash arrived; otherwise the
        // spinners keep their defaults.
        if (itemUpdate && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field2"));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
		// The slide animation is set after the super call so closing with back or the toolbar home
		// button matches the cancel and validate transitions.
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

}
