/*
 * Shows a form that configures a cell-signal-level condition with a state spinner, a level seek
 * bar running from 0 to 4 with a text label, and an include/exclude spinner. `onCreate` finds the
 * views and registers a listener that keeps the label in step with the bar. It then calls
 * `restoreFromIntent`, which sets the bar's range and initial level and overwrites the controls
 * from the launching intent when an existing item is edited. When the user validates, the three
 * values are sent back as a pipe-separated task string, a two-line description and a field map,
 * together with the edit flags received at launch.
 */
package com.zendeno.nfctools;

import android.app.Activity;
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

import cyvitia.TaskType;

import java.util.HashMap;

public class TaskCondCellLevelActivity extends BaseActivity {

    /**
     * Condition type code, passed to `setTaskType` on every resume and returned to the caller as
     * `requestType`.
     */
    private static final int TASK_COND_CELL_LEVEL_TYPE = TaskType.TASK_COND_IS_CELL_SIGNAL_LEVEL.value;

    private Spinner includeExcludeSpinner;

    private boolean itemUpdate = false;
    private String itemHash = null;

    private Spinner stateSpinner = null;
    private TextView percentText = null;
    private SeekBar levelSeekBar = null;

    /**
     * Bounds of the seek bar. `maxLevel` 4 matches the 0 to 4 index checks made against
     * `cell_level_cond_arrays`, and `initialLevel` is the level shown for a new condition.
     */
    private int minLevel = 0;
    private int maxLevel = 4;
    private int initialLevel = 1;

    /**
     * Construit les champs (Map) avec les valeurs issues du formulaire
     *
     * @return Map Map contenant les champs
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> tmpMap = new HashMap<>();

        // The field keys are numbered in the same order as the parts of `buildTask`: state, level,
        // then include/exclude.
        tmpMap.put("field1", String.valueOf(this.stateSpinner.getSelectedItemPosition()));
        tmpMap.put("field2", String.valueOf(this.levelSeekBar.getProgress()));
        tmpMap.put("field3", String.valueOf(this.includeExcludeSpinner.getSelectedItemPosition()));

        return tmpMap;
    }

    /**
     * Construit une description textuelle humainement lisible issue du formulaire
     *
     * @return String la description textuelle
     */
    private String buildDescription() {
        String tmpDescription = getString(StringResources.cond_desc_exclude);
        String[] tmpStateText = getResources().getStringArray(ArrayResourceIds.level_state_arrays);
        String[] tmpCellLevelText = getResources()
                .getStringArray(ArrayResourceIds.cell_level_cond_arrays);
        String tmpCellLevelTextForProgress;

        // Only position 1 selects the include text. Any other position keeps exclude.
        if (this.includeExcludeSpinner.getSelectedItemPosition() == 1) {
            tmpDescription = getString(StringResources.cond_desc_include);
        }
        int tmpProgress = this.levelSeekBar.getProgress();
        // The progress is checked before indexing the label array, so a value outside 0 to 4
        // produces "?" instead of an index exception.
        if (tmpProgress >= 0 && tmpProgress <= 4) {
            tmpCellLevelTextForProgress = tmpCellLevelText[tmpProgress];
        } else {
            // Ne devrait jamais arriver...
            tmpCellLevelTextForProgress = "?";
        }
        // The description has two lines: state and level, then the include or exclude text. For
        // example, state 0, level 2 and include give the state-0 text, " : ", the level-2 text, a
        // line break, then the include text.
        tmpDescription = tmpStateText[this.stateSpinner.getSelectedItemPosition()] + " : " +
                tmpCellLevelTextForProgress + "\n" +
                tmpDescription;

        return tmpDescription;
    }

    /**
     * Construit l'élément task issu du formulaire
     *
     * @return String l'élément task
     */
    private String buildTask() {
        // Values are joined with '|' in the order state, level, include/exclude. For example,
        // state 1, level 3 and include 1 give "1|3|1".
        return String.valueOf(this.stateSpinner.getSelectedItemPosition()) +
                "|" + String.valueOf(this.levelSeekBar.getProgress()) +
                "|" + String.valueOf(this.includeExcludeSpinner.getSelectedItemPosition());
    }

    /**
     * Initialise la barre de niveau puis restaure les valeurs du formulaire en édition (config restoration)
     */
    private void restoreFromIntent() {
        // The maximum must be set before any progress value, because `SeekBar` clamps progress to
        // the current maximum. A restored level of 4 would otherwise be cut down if the bar's
        // maximum was lower.
        this.levelSeekBar.setMax(this.maxLevel);

        // Par défaut à 1
        this.levelSeekBar.setProgress(this.initialLevel);

        // The label is set directly because `onProgressChanged` is called only when the progress
        // actually changes. If the bar was already at the initial level, the label would otherwise
        // stay blank.
        String[] tmpCellLevelText = getResources().getStringArray(ArrayResourceIds.cell_level_cond_arrays);
        int tmpProgress = this.initialLevel;
        if (tmpProgress >= 0 && tmpProgress <= 4) {
            this.percentText.setText(tmpCellLevelText[tmpProgress]);
        } else {
            // Ne devrait jamais arriver...
            this.percentText.setText(getString(StringResources.task_cond_if_cell_level_percent_field));
        }

        Intent myIntent = getIntent();
        this.itemUpdate = myIntent.getBooleanExtra("itemUpdate", false);
        this.itemHash = myIntent.getStringExtra("itemHash");

        // Saved values are restored only in edit mode with a non-null hash. Because the listener
        // is already registered, restoring the bar also updates the label.
        if (this.itemUpdate && this.itemHash != null) {
            HashMap<String, String> tmpHashMap = (HashMap<String, String>) myIntent.getSerializableExtra("itemFields");

            if (tmpHashMap != null) {
                // Les champs existent et sont exploitables
                ViewValueBinder.setSpinnerValue(this.stateSpinner, tmpHashMap.get("field1"));
                // `maxLevel` is passed along with the saved text, keeping the restored level tied
                // to the same bound that the bar uses.
                ViewValueBinder.setSeekBarValue(this.levelSeekBar, tmpHashMap.get("field2"), this.maxLevel);
                ViewValueBinder.setSpinnerValue(this.includeExcludeSpinner, tmpHashMap.get("field3"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        // Annulation de l'écran de configuration
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_cell_level);

        // Remet le mode d'orientation souhaité
        int tmpOrientationId = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(tmpOrientationId);

        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        // Interface
        this.stateSpinner = findViewById(IdResources.mySpinner);
        this.percentText = findViewById(IdResources.myPercent);
        this.levelSeekBar = findViewById(IdResources.mySeekbar);

        // The listener is registered before `restoreFromIntent` runs, so both default and restored
        // progress values update the label text.
        this.levelSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress below `minLevel` is pushed back both on the bar and in the
                        // local value, so the label uses the clamped level.
                        if (progress < minLevel) {
                            progress = minLevel;
                            seekBar.setProgress(minLevel);
                        }
                        String[] tmpCellLevelText = getResources().getStringArray(ArrayResourceIds.cell_level_cond_arrays);
                        // Same bounds check as in `buildDescription`. Outside 0 to 4 the label
                        // falls back to a generic field string instead of indexing the array.
                        if (progress >= 0 && progress <= 4) {
                            percentText.setText(tmpCellLevelText[progress]);
                        } else {
                            // Ne devrait jamais arriver...
                            percentText.setText(getString(StringResources.task_cond_if_cell_level_percent_field));
                        }
                    }
                });

        this.includeExcludeSpinner = findViewById(IdResources.myIncExcSpinner);
        // Include is the default for a new condition. `restoreFromIntent` runs after this, so an
        // edited item's saved choice wins.
        this.includeExcludeSpinner.setSelection(1);

        // Restauration si l'écran est lancé en édition
        restoreFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the type holds each time the screen comes back.
        setTaskType(TASK_COND_CELL_LEVEL_TYPE);
    }

    public void onValidateButtonClick(View view) {
        // Validation de l'écran de configuration
        Intent resultIntent = new Intent();

        // `requestMode` 2 and the type constant are returned to the caller as they are.
        resultIntent.putExtra("requestMode", 2);
        resultIntent.putExtra("requestType", TASK_COND_CELL_LEVEL_TYPE);
        resultIntent.putExtra("itemTask", buildTask());
        resultIntent.putExtra("itemDescription", buildDescription());
        resultIntent.putExtra("itemHash", this.itemHash);
        resultIntent.putExtra("itemUpdate", this.itemUpdate);
        // The field map keeps the raw positions and progress so that a later edit can restore the
        // controls exactly.
        resultIntent.putExtra("itemFields", this.buildFields());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
