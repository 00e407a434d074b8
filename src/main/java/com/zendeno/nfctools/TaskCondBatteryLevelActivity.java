package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for the battery level condition: lower or higher than a percentage.
 */
public class TaskCondBatteryLevelActivity extends BaseActivity {

    // Condition Type, layout, its views and the level array: set by TaskCondBrightnessLevelActivity, which shares this screen
    int conditionType = cyvitia.TaskType.TASK_COND_IS_BATTERY_LEVEL.value;
    int layoutId = R.layout.task_cond_battery_level;
    int spinnerId = IdResources.myBatterySpinner, percentId = IdResources.myBatteryPercent, seekBarId = IdResources.myBatterySeekbar;
    int levelArrayId = ArrayResourceIds.battery_level_state_arrays;

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    private Spinner levelSpinner;
    private TextView percentText;
    private SeekBar levelSeekBar;

    private int maxProgress = 100;
    private int defaultProgress = 50;
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        levelSpinner = findViewById(spinnerId);
        percentText = findViewById(percentId);
        levelSeekBar = findViewById(seekBarId);
        levelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                percentText.setText(String.valueOf(progress) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        levelSeekBar.setMax(maxProgress);
        levelSeekBar.setProgress(defaultProgress);
        percentText.setText(String.valueOf(defaultProgress) + "%");

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        String[] levelArrays = getResources().getStringArray(levelArrayId);
        return levelArrays[levelSpinner.getSelectedItemPosition()] + " " + String.valueOf(levelSeekBar.getProgress()) + "%"
                + "\n" + cond_desc_incexc;
    }

    // Task: level|percent|include, for example "0|50|1"
    private String buildTask() {
        return String.valueOf(levelSpinner.getSelectedItemPosition()) + "|"
                + String.valueOf(levelSeekBar.getProgress()) + "|"
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(levelSpinner.getSelectedItemPosition()));
        fields.put("field2", String.valueOf(levelSeekBar.getProgress()));
        fields.put("field3", String.valueOf(incExcSpinner.getSelectedItemPosition()));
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
                ViewValueBinder.setSpinnerValue(levelSpinner, fields.get("field1"));
                ViewValueBinder.setSeekBarValue(levelSeekBar, fields.get("field2"), maxProgress);
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field3"));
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
