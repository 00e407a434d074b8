package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;
import java.util.Locale;

/**
 * Editor screen for the time range condition: the task holds when the current time lies
 * between the start and end times (include) or outside them (exclude).
 */
public class TaskCondTimeActivity extends BaseActivity {

    // Condition Type
    private static final int conditionType = cyvitia.TaskType.TASK_COND_TIME.value;

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    private TimePicker startTimePicker;
    private TimePicker endTimePicker;
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_time);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        // Time range, shown in the device's 12/24 hour format
        startTimePicker = findViewById(IdResources.pickStartTime);
        endTimePicker = findViewById(IdResources.pickEndTime);
        startTimePicker.setIs24HourView(DateFormat.is24HourFormat(this));
        endTimePicker.setIs24HourView(DateFormat.is24HourFormat(this));

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        return getString(StringResources.task_cond_time_range) + " : " + formatTime(startTimePicker) + " - " + formatTime(endTimePicker)
                + "\n" + cond_desc_incexc;
    }

    private static String formatTime(TimePicker picker) {
        return String.format(Locale.US, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
    }

    // Task: start|end|include, for example "08:00|18:30|1"
    private String buildTask() {
        return formatTime(startTimePicker) + "|" + formatTime(endTimePicker) + "|" + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(startTimePicker.getCurrentHour()));
        fields.put("field2", String.valueOf(startTimePicker.getCurrentMinute()));
        fields.put("field3", String.valueOf(endTimePicker.getCurrentHour()));
        fields.put("field4", String.valueOf(endTimePicker.getCurrentMinute()));
        fields.put("field5", String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void restoreState() {
        Intent intent = getIntent();
        editing = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Stored values are applied only when editing an existing item with a hash.
        if (editing && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setTimePickerValue(startTimePicker, fields.get("field1"), fields.get("field2"));
                ViewValueBinder.setTimePickerValue(endTimePicker, fields.get("field3"), fields.get("field4"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field5"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(conditionType);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("requestMode", 2);
        intent.putExtra("requestType", conditionType);
        intent.putExtra("itemTask", buildTask());
        intent.putExtra("itemDescription", buildDescription());
        intent.putExtra("itemHash", itemHash);
        intent.putExtra("itemUpdate", editing);
        intent.putExtra("itemFields", buildFields());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
