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

/**
 * Editor screen for a dice roll task: the task is "rolls|sides", the values chosen in
 * state_dice_roll and state_dice_sides.
 */
public class TaskRollDiceActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_ROLL_DICE.value;

    private Spinner rollsSpinner;
    private Spinner sidesSpinner;
    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(rollsSpinner.getSelectedItemPosition()));
        fields.put("field2", String.valueOf(sidesSpinner.getSelectedItemPosition()));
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
                ViewValueBinder.setSpinnerValue(rollsSpinner, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(sidesSpinner, fields.get("field2"));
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
        setContentView(R.layout.task_roll_dice);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        rollsSpinner = (Spinner) findViewById(IdResources.state_spinner1);
        sidesSpinner = (Spinner) findViewById(IdResources.state_spinner2);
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
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View v) {
        String rolls = rollsSpinner.getSelectedItem().toString();
        String sides = sidesSpinner.getSelectedItem().toString();
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", taskType);
        i.putExtra("itemTask", rolls + "|" + sides);
        i.putExtra("itemDescription", rolls + " x D" + sides);
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
