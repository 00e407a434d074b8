/*
 * Shows a form that configures a car-mode condition with two spinners: one for the state and one
 * for include or exclude. On launch, `onCreate` finds the views, selects the include position by
 * default, and then calls `restoreFromIntent`, which overwrites the spinners from the launching
 * intent when an existing item is being edited. When the user validates, the selected positions
 * become three values: a task string, a readable description and a field map. All three go back in
 * the result intent together with the edit flags that arrived in the launch intent.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import cyvitia.TaskType;

import java.util.HashMap;

public class TaskCondCarModeActivity extends BaseActivity {

    /**
     * Condition type code, used in two places: passed to `setTaskType` on every resume and
     * returned to the caller as `requestType`.
     */
    private static final int TASK_COND_CAR_MODE_TYPE = TaskType.TASK_COND_IS_CAR_MODE.value;

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    /**
     * Edit state copied from the launching intent and returned unchanged in the result. For a new
     * item it stays false and null.
     */
    private boolean itemUpdate = false;
    private String itemHash = null;

    /**
     * Construit les champs (Map) avec les valeurs issues du formulaire
     *
     * @return Map Map contenant les champs
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> tmpMap = new HashMap<>();

        // The keys field1 and field2 are the ones `restoreFromIntent` reads back, so renaming them
        // breaks editing of items saved earlier.
        tmpMap.put("field1", String.valueOf(this.stateSpinner.getSelectedItemPosition()));
        tmpMap.put("field2", String.valueOf(this.includeExcludeSpinner.getSelectedItemPosition()));

        return tmpMap;
    }

    /**
     * Construit une description textuelle humainement lisible issue du formulaire
     *
     * @return String la description textuelle
     */
    private String buildDescription() {
        String tmpDescription = getString(StringResources.cond_desc_exclude);
        String[] tmpCarModeCond = getResources().getStringArray(ArrayResourceIds.states_cond_arrays);

        // Only position 1 switches the text to include. Every other position keeps the exclude
        // text loaded above.
        if (this.includeExcludeSpinner.getSelectedItemPosition() == 1) {
            tmpDescription = getString(StringResources.cond_desc_include);
        }
        // The state position indexes the resource array directly, so that array needs an entry for
        // every spinner position. For example, position 0 with include gives the first array
        // entry, then " : ", then the include text.
        tmpDescription = tmpCarModeCond[this.stateSpinner.getSelectedItemPosition()] + " : " + tmpDescription;

        return tmpDescription;
    }

    /**
     * Construit l'élément task issu du formulaire
     *
     * @return String l'élément task
     */
    private String buildTask() {
        // The two positions are joined as digits, state first, before being passed to
        // `binaryToDecimal`. For example, state 1 with exclude 0 gives "10".
        return DataUtils.binaryToDecimal(String.valueOf(this.stateSpinner.getSelectedItemPosition()) +
                        String.valueOf(this.includeExcludeSpinner.getSelectedItemPosition())
        );
    }

    /**
     * Restaure les valeurs du formulaire en édition (config restoration)
     */
    private void restoreFromIntent() {
        Intent myIntent = getIntent();
        this.itemUpdate = myIntent.getBooleanExtra("itemUpdate", false);
        this.itemHash = myIntent.getStringExtra("itemHash");

        // Fields are restored only in edit mode with a non-null hash. Otherwise the spinners keep
        // the defaults set in `onCreate`.
        if (this.itemUpdate && this.itemHash != null) {
            HashMap<String, String> tmpHashMap = (HashMap<String, String>) myIntent.getSerializableExtra("itemFields");

            if (tmpHashMap != null) {
                // Les champs existent et sont exploitables
                ViewValueBinder.setSpinnerValue(this.stateSpinner, tmpHashMap.get("field1"));
                ViewValueBinder.setSpinnerValue(this.includeExcludeSpinner, tmpHashMap.get("field2"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same slide-out animation as cancel and validate, so every way of leaving looks
        // the same.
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
        setContentView(R.layout.task_cond_car_mode);

        // Remet le mode d'orientation souhaité
        int tmpOrientationId = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(tmpOrientationId);

        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        // Interface
        this.stateSpinner = findViewById(IdResources.state_spinner);
        this.includeExcludeSpinner = findViewById(IdResources.myIncExcSpinner);

        // Include is the default for a new condition. This runs before `restoreFromIntent`, so in
        // edit mode the saved value replaces it.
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
        // Set on each resume, not just once in `onCreate`, so the type is applied again every time
        // the screen returns to the foreground.
        setTaskType(TASK_COND_CAR_MODE_TYPE);
    }

    public void onValidateButtonClick(View view) {
        // Validation de l'écran de configuration
        Intent resultIntent = new Intent();

        // The caller receives `requestMode` 2 and the type constant as they are.
        resultIntent.putExtra("requestMode", 2);
        resultIntent.putExtra("requestType", TASK_COND_CAR_MODE_TYPE);
        resultIntent.putExtra("itemTask", buildTask());
        resultIntent.putExtra("itemDescription", buildDescription());
        resultIntent.putExtra("itemHash", this.itemHash);
        resultIntent.putExtra("itemUpdate", this.itemUpdate);
        // This map is what a later edit session sends back as itemFields to refill the spinners.
        resultIntent.putExtra("itemFields", this.buildFields());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
