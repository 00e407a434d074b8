/*
 * Lets the user pick a hardware button from a spinner and returns it to the calling activity as a
 * key code task. onCreate binds the spinner, then restoreFields pre-selects it when the launching
 * intent marks an update. The validate handler maps the selected position through two parallel
 * string arrays, one of display names and one of key code names, and sends back the code, the
 * label and the raw position. Cancel, back and the toolbar home icon all close the screen with the
 * slide-right animation.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskButtonActivity extends BaseActivity{

    /**
     * Sent back as "requestType" and passed to setTaskType on every resume.
     */
    private final static int taskType = TaskType.TASK_BUTTON.value ;
    private Spinner stateSpinner;

    // Mode Update ?
    private boolean updateMode = false;
    /**
     * Read from the launching intent and returned unchanged, so it is null for a new task when no
     * hash was supplied.
     */
    private String itemHash = null;

    /**
     * Stores the spinner position as text under "field1", the key restoreFields reads, so a map
     * passed back in "itemFields" reselects the same entry.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> mFieldsHash = new HashMap<>();
        mFieldsHash.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return mFieldsHash;
    }

    /**
     * The saved map is applied only when "itemUpdate" is true and a hash is present; otherwise the
     * layout defaults remain.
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

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * setContentView must come before findViewById, and restoreFields must run only after
     * stateSpinner is bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_button);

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
     * One spinner position indexes both arrays, so the names and values arrays must have the same
     * length and order.
     */
    public void onValidateButtonClick(View view) {
        // Gestion des traductions pour les spinners
        String[] keyCodeNamesArray = getResources().getStringArray(ArrayResourceIds.keycodes_button_names);
        String[] keyCodeValuesArray = getResources().getStringArray(ArrayResourceIds.keycodes_button_values);
        String itemDesc = "";
        int localBtnCode = -1;

        // Any exception here, such as an out-of-range index when nothing is selected, is swallowed
        // and leaves localBtnCode at -1, which leads to the error toast.
        try {
            itemDesc = keyCodeNamesArray[stateSpinner.getSelectedItemPosition()];
            localBtnCode = KeyEvent.keyCodeFromString(keyCodeValuesArray[stateSpinner.getSelectedItemPosition()]);
        } catch (Exception e) {}

        // The code is sent as decimal text, e.g. a value resolving to 24 gives itemTask "24",
        // while itemFields keeps the spinner position rather than the code.
        if (localBtnCode != -1) {
            // Retour de l'Intent
            Intent resultIntent = new Intent();
            resultIntent.putExtra("requestMode", 2);
            resultIntent.putExtra("requestType", taskType);
            resultIntent.putExtra("itemTask", String.valueOf(localBtnCode));
            resultIntent.putExtra("itemDescription", itemDesc);
            resultIntent.putExtra("itemHash", itemHash);
            resultIntent.putExtra("itemUpdate", updateMode);
            resultIntent.putExtra("itemFields", collectFields());

            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else {
            // The activity stays open so the user can choose again.
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
