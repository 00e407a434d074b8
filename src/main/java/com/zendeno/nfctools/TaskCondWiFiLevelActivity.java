/*
 * Lets the user define a Wi-Fi signal-level condition from a level spinner, a percentage seek bar
 * and an include/exclude spinner, and hands it back to the calling activity as a result. onCreate
 * wires the views and pre-selects include, then restoreState applies the seek bar range and
 * default and, when the launching intent marks an edit, reloads the saved values from its field
 * map. On validate, the same three widget values are encoded as a pipe-separated task string, a
 * readable description and a field1..field3 map, and returned with the item hash and edit flag.
 */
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

public class TaskCondWiFiLevelActivity extends BaseActivity {

    // Condition Type
    private static final int conditionType = cyvitia.TaskType.TASK_COND_IS_WIFI_SIGNAL_LEVEL.value;

    // Attributes
    private boolean editing = false;
    /**
     * Hash of the item being edited, read from the launching intent; stays null for a new item and
     * is passed back unchanged on validate.
     */
    private String itemHash = null;
    private Spinner levelSpinner = null;
    private TextView percentText = null;
    private SeekBar levelSeekBar = null;
    private Spinner incExcSpinner;

    /**
     * Seek bar bounds and starting value; maxProgress is also the range handed to the binder when
     * a saved percentage is restored.
     */
    private int minProgress = 0;
    private int maxProgress = 100;
    private int defaultProgress = 50;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Inflate activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_wifi_level);

        // Force orientation
        int orientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(orientation);

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        // Get spinner
        levelSpinner = findViewById(IdResources.mySpinner);

        // Get percent text
        percentText = findViewById(IdResources.myPercent);

        // Get SeekBar
        levelSeekBar = findViewById(IdResources.mySeekbar);
        // The listener is registered before restoreState, so the programmatic progress set there
        // also goes through this callback.
        levelSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Pulls any progress below minProgress back up and moves the thumb there,
                        // so the label never shows a value under the floor.
                        if (progress < minProgress) {
                            progress = minProgress;
                            seekBar.setProgress(minProgress);
                        }

                        // Keeps the label in step with the bar, e.g. progress 75 shows "75%".
                        percentText.setText(String.valueOf(progress) + "%");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        // Get include/exclude spinner
        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        // Set before restoreState so that, when editing, the saved include/exclude value overrides
        // this default.
        incExcSpinner.setSelection(1); // Include by default

        // Restore activity state
        restoreState();
    }

    /**
     * Build task description
     *
     * @return Task description
     */
    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);

        String[] levelArrays = getResources().getStringArray(ArrayResourceIds.level_state_arrays);

        // Only position 1 means include; every other position falls back to the exclude text set
        // above.
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }

        // Indexes the level labels by spinner position, e.g. position 0, progress 75 and include
        // give the first label, then " 75%", a newline and the include text.
        String description = levelArrays[levelSpinner.getSelectedItemPosition()] + " " + String.valueOf(levelSeekBar.getProgress()) + "%";
        description += "\n" + cond_desc_incexc;
        return description;
    }

    /**
     * Build task
     *
     * @return Task
     */
    private String buildTask() {
        // Produces "levelPosition|progress|incExcPosition", e.g. "0|75|1" for the first level at
        // 75% included.
        String task = String.valueOf(levelSpinner.getSelectedItemPosition()) + "|";
        task += String.valueOf(levelSeekBar.getProgress()) + "|";
        task += String.valueOf(incExcSpinner.getSelectedItemPosition());
        return task;
    }

    /**
     * Build fields
     *
     * @return Fields
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        // Same three values as buildTask, keyed so restoreState can read them back when this item
        // is edited again.
        fields.put("field1", String.valueOf(levelSpinner.getSelectedItemPosition()));
        fields.put("field2", String.valueOf(levelSeekBar.getProgress()));
        fields.put("field3", String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    /**
     * Restore state of activity
     */
    private void restoreState() {
        // The maximum is set before the progress because a SeekBar clamps progress to its current
        // maximum.
        levelSeekBar.setMax(maxProgress);
        levelSeekBar.setProgress(defaultProgress);
        // Written directly so the label is right even if setProgress causes no change callback.
        percentText.setText(String.valueOf(defaultProgress) + "%");

        Intent intent = getIntent();
        editing = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Saved values are only restored for an edit that carries a hash; otherwise the defaults
        // above stay.
        if (editing && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // A missing field map leaves the defaults in place instead of failing on the lookups.
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(levelSpinner, fields.get("field1"));
                ViewValueBinder.setSeekBarValue(levelSeekBar, fields.get("field2"), maxProgress);
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field3"));
            }
        }
    }

    /**
     * Back button
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Toolbar navigation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the task type is set again each time the screen
        // comes back.
        setTaskType(conditionType);
    }

    /**
     * Cancel button
     *
     * @param view View
     */
    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Validate button
     *
     * @param view View
     */
    public void onValidateButtonClick(View view) {
        Intent intent = new Intent();
        // Marks the result with the fixed request mode 2 and this condition's type so the receiver
        // can tell what the extras hold.
        intent.putExtra("requestMode", 2);
        intent.putExtra("requestType", conditionType);
        intent.putExtra("itemTask", buildTask());
        intent.putExtra("itemDescription", buildDescription());
        // For a new item this puts a null hash and false update flag, which the caller can use to
        // tell creation from edit.
        intent.putExtra("itemHash", itemHash);
        intent.putExtra("itemUpdate", editing);
        intent.putExtra("itemFields", buildFields());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
