package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.util.HashMap;
import java.util.Locale;

/**
 * Editor screen for the date range condition.
 */
public class TaskCondDateActivity extends BaseActivity {

    // Condition Type
    private static final int conditionType = cyvitia.TaskType.TASK_COND_IS_DATE.value;

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    private DatePicker startDatePicker;
    private DatePicker endDatePicker;
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_date);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        // Date range
        startDatePicker = findViewById(IdResources.pickStartDate);
        endDatePicker = findViewById(IdResources.pickEndDate);

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        return formatDate(startDatePicker) + " - " + formatDate(endDatePicker) + " : " + cond_desc_incexc;
    }

    private static String formatDate(DatePicker picker) {
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    // Task: start|end|include, for example "2024-01-01|2024-01-31|1"
    private String buildTask() {
        return formatDate(startDatePicker) + "|" + formatDate(endDatePicker) + "|" + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(startDatePicker.getYear()));
        fields.put("field2", String.valueOf(startDatePicker.getMonth()));
        fields.put("field3", String.valueOf(startDatePicker.getDayOfMonth()));
        fields.put("field4", String.valueOf(endDatePicker.getYear()));
        fields.put("field5", String.valueOf(endDatePicker.getMonth()));
        fields.put("field6", String.valueOf(endDatePicker.getDayOfMonth()));
        fields.put("field7", String.valueOf(incExcSpinner.getSelectedItemPosition()));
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
                setDatePickerValue(startDatePicker, fields.get("field1"), fields.get("field2"), fields.get("field3"));
                setDatePickerValue(endDatePicker, fields.get("field4"), fields.get("field5"), fields.get("field6"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field7"));
            }
        }
    }

    // A missing or unreadable value leaves the picker on its date
    private static void setDatePickerValue(DatePicker picker, String year, String month, String day) {
        try {
            picker.updateDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        } catch (Exception e) {
            WDCore.logException(e);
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
