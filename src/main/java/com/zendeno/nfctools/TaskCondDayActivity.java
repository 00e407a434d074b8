package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for the day of week condition: one toggle per day.
 */
public class TaskCondDayActivity extends BaseActivity {

    // Condition Type
    private static final int conditionType = cyvitia.TaskType.TASK_COND_DAY.value;

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    // Monday to Sunday
    private static final int[] dayButtonIds = {IdResources.toggleButton0, IdResources.toggleButton1, IdResources.toggleButton2,
            IdResources.toggleButton3, IdResources.toggleButton4, IdResources.toggleButton5, IdResources.toggleButton6};
    private static final int[] dayNames = {StringResources.toggle_monday, StringResources.toggle_tuesday, StringResources.toggle_wednesday,
            StringResources.toggle_thursday, StringResources.toggle_friday, StringResources.toggle_saturday, StringResources.toggle_sunday};
    private final ToggleButton[] dayButtons = new ToggleButton[7];
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_day);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        for (int i = 0; i < 7; i++) {
            dayButtons[i] = findViewById(dayButtonIds[i]);
        }

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (dayButtons[i].isChecked()) {
                if (days.length() > 0) {
                    days.append(", ");
                }
                days.append(getString(dayNames[i]));
            }
        }
        return days + " : " + cond_desc_incexc;
    }

    // Task: one flag per day from Monday to Sunday, then include, for example "1|1|1|1|1|0|0|1"
    private String buildTask() {
        StringBuilder task = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            task.append(dayButtons[i].isChecked() ? "1" : "0").append("|");
        }
        return task.append(incExcSpinner.getSelectedItemPosition()).toString();
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        for (int i = 0; i < 7; i++) {
            fields.put("field" + (i + 1), String.valueOf(dayButtons[i].isChecked()));
        }
        fields.put("field8", String.valueOf(incExcSpinner.getSelectedItemPosition()));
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
                for (int i = 0; i < 7; i++) {
                    ViewValueBinder.setToggleButtonValue(dayButtons[i], fields.get("field" + (i + 1)));
                }
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field8"));
            }
        }
    }

    // At least one day must be chosen
    private int checkFields() {
        for (ToggleButton dayButton : dayButtons) {
            if (dayButton.isChecked()) {
                return 0;
            }
        }
        return StringResources.err_some_fields_are_empty;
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
        int error = checkFields();
        if (error == 0) {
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
        } else {
            ToastUtils.showToastOnUiThread(this, getString(error));
        }
    }
}
