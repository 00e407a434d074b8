package com.zendeno.nfctools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Editor screen for an event task: suggest the event to the calendar app (this screen) or insert it
 * (TaskInsertEventActivity, which only sets its type). The task is
 * "title|location|description|allDay|startDate|startTime|endDate|endTime", allDay "1" or "0", and the
 * times left empty for an all-day event.
 */
public class TaskEventActivity extends BaseActivity {

    protected int eventTaskType = TaskType.TASK_MISC_EVENT.value;

    private EditText titleEdit;
    private EditText locationEdit;
    private EditText descriptionEdit;
    private CheckBox allDayCheck;
    private Button startDateButton;
    private Button startTimeButton;
    private Button endDateButton;
    private Button endTimeButton;
    private boolean isUpdate = false;
    private String itemHash = null;

    // Picked dates ("yyyy-MM-dd") and times ("HH:mm"); empty until picked
    private String startDate = "";
    private String startTime = "";
    private String endDate = "";
    private String endTime = "";

    // Show the picked dates and times on their buttons, or the default text
    private void showDates() {
        startDateButton.setText(startDate.isEmpty() ? getString(StringResources.task_event_datepicker_default) : startDate);
        startTimeButton.setText(startTime.isEmpty() ? getString(StringResources.task_event_timepicker_default) : startTime);
        endDateButton.setText(endDate.isEmpty() ? getString(StringResources.task_event_datepicker_default) : endDate);
        endTimeButton.setText(endTime.isEmpty() ? getString(StringResources.task_event_timepicker_default) : endTime);
        startTimeButton.setVisibility(allDayCheck.isChecked() ? View.GONE : View.VISIBLE);
        endTimeButton.setVisibility(allDayCheck.isChecked() ? View.GONE : View.VISIBLE);
    }

    private static String valueOrEmpty(String value) {
        return (value == null) ? "" : value;
    }

    public void onPickDateClick(final View view) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            if (view.getId() == IdResources.pickStartDate) {
                startDate = date;
            } else {
                endDate = date;
            }
            showDates();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onPickTimeClick(final View view) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(this, (picker, hour, minute) -> {
            String time = String.format(Locale.US, "%02d:%02d", hour, minute);
            if (view.getId() == IdResources.pickStartTime) {
                startTime = time;
            } else {
                endTime = time;
            }
            showDates();
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    public void onAllDayClick(View view) {
        showDates();
    }

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", titleEdit.getText().toString());
        fields.put("field2", locationEdit.getText().toString());
        fields.put("field3", descriptionEdit.getText().toString());
        fields.put("field4", String.valueOf(allDayCheck.isChecked()));
        fields.put("field5", startDate);
        fields.put("field6", startTime);
        fields.put("field7", endDate);
        fields.put("field8", endTime);
        return fields;
    }

    private void restoreFields() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) i.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(titleEdit, fields.get("field1"));
                ViewValueBinder.setEditTextValue(locationEdit, fields.get("field2"));
                ViewValueBinder.setEditTextValue(descriptionEdit, fields.get("field3"));
                ViewValueBinder.setCheckBoxValue(allDayCheck, fields.get("field4"));
                startDate = valueOrEmpty(fields.get("field5"));
                startTime = valueOrEmpty(fields.get("field6"));
                endDate = valueOrEmpty(fields.get("field7"));
                endTime = valueOrEmpty(fields.get("field8"));
                showDates();
            }
        }
    }

    // Insert the chosen variable at the cursor, or append it
    private void insertVariable(EditText edit, String value, int selectionField) {
        if (selectionField != -1) {
            edit.setText(new StringBuffer(edit.getText().toString()).insert(selectionField, value).toString());
            edit.setSelection(selectionField + value.length());
        } else {
            edit.setText(edit.getText().toString() + value);
            edit.setSelection(edit.length());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                String value = data.getStringExtra("kResultValue");
                String field = data.getStringExtra("kTargetField");
                int selectionField = data.getIntExtra("kSelectionField", -1);
                if (value != null && !value.isEmpty()) {
                    if ("field1".equals(field)) {
                        insertVariable(titleEdit, value, selectionField);
                    }
                    if ("field2".equals(field)) {
                        insertVariable(locationEdit, value, selectionField);
                    }
                    if ("field3".equals(field)) {
                        insertVariable(descriptionEdit, value, selectionField);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_event);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        titleEdit = (EditText) findViewById(IdResources.myTitle);
        locationEdit = (EditText) findViewById(IdResources.myLocation);
        descriptionEdit = (EditText) findViewById(IdResources.myDescription);
        allDayCheck = (CheckBox) findViewById(IdResources.myAllDay);
        startDateButton = (Button) findViewById(IdResources.pickStartDate);
        startTimeButton = (Button) findViewById(IdResources.pickStartTime);
        endDateButton = (Button) findViewById(IdResources.pickEndDate);
        endTimeButton = (Button) findViewById(IdResources.pickEndTime);
        showDates();
        restoreFields();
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
        setTaskType(eventTaskType);
    }

    public void onSelectVarsButtonClick1(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field1");
        i.putExtra("kSelectionField", titleEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field2");
        i.putExtra("kSelectionField", locationEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick3(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field3");
        i.putExtra("kSelectionField", descriptionEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View v) {
        String title = titleEdit.getText().toString();
        boolean allDay = allDayCheck.isChecked();
        if (title.isEmpty() || startDate.isEmpty() || endDate.isEmpty() || (!allDay && (startTime.isEmpty() || endTime.isEmpty()))) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return;
        }
        String start = allDay ? startDate : startDate + " " + startTime;
        String end = allDay ? endDate : endDate + " " + endTime;
        String task = title + "|" + locationEdit.getText().toString() + "|" + descriptionEdit.getText().toString() + "|" + (allDay ? "1" : "0")
                + "|" + startDate + "|" + (allDay ? "" : startTime) + "|" + endDate + "|" + (allDay ? "" : endTime);
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", eventTaskType);
        i.putExtra("itemTask", task);
        i.putExtra("itemDescription", title + "\n" + start + getString(StringResources.task_event_sep) + end);
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
