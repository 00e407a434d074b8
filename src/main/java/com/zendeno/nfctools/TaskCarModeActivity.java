/*
 * Lets the user choose a car mode state from a spinner and returns it to the calling activity as a
 * task. onCreate binds the spinner, and restoreFields pre-selects it when the launching intent
 * marks an update. The validate handler sends back the selected position as the task value and the
 * matching entry of the state_arrays resource as the description. It also returns the same
 * position in itemFields. Back, cancel and the toolbar home icon close the screen with the
 * slide-right animation.
 */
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

public class TaskCarModeActivity extends BaseActivity{

    private final static int taskType = TaskType.TASK_CONFIG_CAR_MODE.value;
    private Spinner stateSpinner;

    // Mode Update ?
    private boolean updateMode = false;
    /**
     * Null when the launching intent carries no "itemHash"; it is returned unchanged so the caller
     * can match the edited item.
     */
    private String itemHash = null;

    private HashMap<String, String> collectFields() {
        HashMap<String, String> mFieldsHash = new HashMap<>();
        mFieldsHash.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return mFieldsHash;
    }

    /**
     * Called from onCreate after stateSpinner is found. "field1" is restored only when
     * "itemUpdate" is true and a hash is present.
     */
    private void restoreFields() {
        Intent checkUpdateIntent = getIntent();

        updateMode = checkUpdateIntent.getBooleanExtra("itemUpdate", false);
        itemHash = checkUpdateIntent.getStringExtra("itemHash");

        if (updateMode && itemHash != null) {
            HashMap<String, String> mFieldsHash = (HashMap<String, String>) checkUpdateIntent.getSerializableExtra("itemFields");

            if (mFieldsHash != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, mFieldsHash.get("field1"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Returns RESULT_CANCELED with no data intent.
     */
    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_car_mode);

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

        // Restauration des champs
        restoreFields();
    }

    /**
     * The toolbar navigation icon arrives as android.R.id.home and is routed through
     * onBackPressed, so it animates like the back key.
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

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    public void onValidateButtonClick(View view) {
        // The task value is the spinner position itself, e.g. the third entry gives "2".
        String localState = String.valueOf(stateSpinner.getSelectedItemPosition());
        if (! localState.isEmpty()) {
            // Retour de l'Intent
            Intent resultIntent = new Intent();
            resultIntent.putExtra("requestMode", 2);
            resultIntent.putExtra("requestType", taskType);
            // The description below indexes state_arrays by the same position, so that array must
            // list states in the spinner's order. The label is localised while itemTask stays
            // numeric.
            resultIntent.putExtra("itemTask", localState);

            // Gestion des traductions pour les spinners
            resultIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            resultIntent.putExtra("itemHash", itemHash);
            resultIntent.putExtra("itemUpdate", updateMode);
            resultIntent.putExtra("itemFields", collectFields());

            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
