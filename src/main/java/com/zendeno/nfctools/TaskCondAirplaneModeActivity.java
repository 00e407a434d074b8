/*
 * Builds an airplane mode condition from two spinners, the expected state and an include/exclude
 * choice, and returns it to the calling activity. buildTask packs both positions into one digit
 * string for DataUtils.binaryToDecimal, and buildDescription turns them into a localised label.
 * collectFields keeps the raw positions so restoreFields can reselect them on an update. onCreate
 * binds both spinners and sets include/exclude to position 1 before restoreFields runs, so saved
 * values override that default.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondAirplaneModeActivity extends BaseActivity {

    /**
     * Sent back as "requestType" and passed to setTaskType on every resume.
     */
    private final static int taskType = TaskType.TASK_COND_IS_AIRPLANE.value;
    private Spinner stateSpinner;
    private Spinner incExcSpinner;

    // Mode Update ?
    private boolean updateMode = false;
    private String itemHash = null;

    /**
     * Keys "field1" and "field2" match what restoreFields reads, in spinner order.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> mFieldsHash = new HashMap<>();
        mFieldsHash.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        mFieldsHash.put("field2", String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return mFieldsHash;
    }

    /**
     * The label defaults to the exclude text and becomes the include text only for position 1. For
     * example, state 0 with position 1 gives states[0] + " : " + the include text.
     * states_cond_arrays must follow the state spinner's order.
     */
    private String buildDescription() {
        // Gestion des traductions pour les spinners
        String includeExcludeLabel = getString(StringResources.cond_desc_exclude);
        String[] states = getResources().getStringArray(ArrayResourceIds.states_cond_arrays);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            includeExcludeLabel = getString(StringResources.cond_desc_include);
        }
        return states[stateSpinner.getSelectedItemPosition()] + " : " + includeExcludeLabel;
    }

    /**
     * Concatenates the two positions with state first: state 1 and include/exclude 0 give "10",
     * which is passed to binaryToDecimal unchanged.
     */
    private String buildTask() {
        String taskState = String.valueOf(stateSpinner.getSelectedItemPosition());
        String taskIncExc = String.valueOf(incExcSpinner.getSelectedItemPosition());
        return DataUtils.binaryToDecimal(taskState + taskIncExc);
    }

    private void restoreFields() {
        Intent checkUpdateIntent = getIntent();

        updateMode = checkUpdateIntent.getBooleanExtra("itemUpdate", false);
        itemHash = checkUpdateIntent.getStringExtra("itemHash");

        // Both spinners are restored only when the intent marks an update and carries a hash.
        if (updateMode && itemHash != null) {
            HashMap<String, String> mFieldsHash = (HashMap<String, String>) checkUpdateIntent.getSerializableExtra("itemFields");

            if (mFieldsHash != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, mFieldsHash.get("field1"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, mFieldsHash.get("field2"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_airplane);

        // Utilisation des préférences utilisateur
        ProfileStore profileStore = ProfileStore.getInstance();
        int mOrientation = profileStore.getOrientation(getApplicationContext());

        // Set Orientation
        setRequestedOrientation(mOrientation);

        // Toolbar
        Toolbar actionBar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        actionBar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(actionBar);

        // UI
        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);
        incExcSpinner = (Spinner) findViewById(IdResources.myIncExcSpinner);
        // New conditions start at position 1, which buildDescription labels as include.
        // restoreFields below overwrites this when editing.
        incExcSpinner.setSelection(1);

        // Restauration des champs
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

    /**
     * No input check is made: every spinner combination is sent back with RESULT_OK.
     */
    public void onValidateButtonClick(View view) {
        // Retour de l'Intent
        Intent resultIntent = new Intent();
        resultIntent.putExtra("requestMode", 2);
        resultIntent.putExtra("requestType", taskType);
        resultIntent.putExtra("itemTask", buildTask());
        resultIntent.putExtra("itemDescription", buildDescription());
        resultIntent.putExtra("itemHash", itemHash);
        resultIntent.putExtra("itemUpdate", updateMode);
        resultIntent.putExtra("itemFields", collectFields());

        setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
