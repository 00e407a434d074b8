/*
 * Edits a task that sets a state chosen from a spinner, using the same intent protocol as the
 * other task screens. When launched with "itemUpdate" and an "itemHash", restoreFields reselects
 * the stored position from "itemFields". On validation the spinner position, as decimal text,
 * becomes both the task string and field1, the matching entry of state_arrays becomes the
 * description, and the activity finishes with RESULT_OK.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskToolboxActivity extends BaseActivity {
    /**
     * Sent to setTaskType on every resume and returned as "requestType".
     */
    private static final int taskType = TaskType.TASK_CONFIG_TOOLBOX.value;

    private Spinner stateSpinner;

    private boolean updating = false;
    private String itemHash = null;

    private HashMap<String, String> buildFieldsMap() {
        HashMap<String, String> fields = new HashMap<>();
        // Stores the position as text, e.g. the third entry gives "2"; restoreFields hands this
        // string back to ViewValueBinder.setSpinnerValue.
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    @SuppressWarnings("unchecked")
    private void restoreFields() {
        Intent receivedIntent = getIntent();
        updating = receivedIntent.getBooleanExtra("itemUpdate", false);
        itemHash = receivedIntent.getStringExtra("itemHash");
        // Restores only when both the update flag and a hash are present.
        if (!updating || itemHash == null) {
            return;
        }
        HashMap<String, String> fields =
                (HashMap<String, String>) receivedIntent.getSerializableExtra("itemFields");
        if (fields == null) {
            return;
        }
        // Runs after onCreate has bound stateSpinner, which it reselects.
        ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Animation de sortie
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }

    /**
     * Cancels explicitly with RESULT_CANCELED, then plays the slide-out animation.
     */
    public void onCancelButtonClick(final View view) {
        // Set result code
        setResult(AppCompatActivity.RESULT_CANCELED, null);

        // Closing current activity
        finish();

        // Animation de sortie
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Default code
        super.onCreate(savedInstanceState);
        // The layout must contain state_spinner for the lookup in onCreate.
        setContentView(R.layout.task_toolbox_state);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // TOOLBAR
        Toolbar toolbarObject = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbarObject.setNavigationIcon(ResourceIds.arrow_back_white);

        // Set actionbar
        setSupportActionBar(toolbarObject);

        // Recuperation des elements de la page
        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        // Restauration des valeurs des champs depuis l intent
        restoreFields();
    }

    // Selection de l item toolbar
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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

    public void onValidateButtonClick(final View view) {
        String state;

        // Recuperation donnees (spinner) sur ecran
        state = String.valueOf(stateSpinner.getSelectedItemPosition());

        // Validation structure de la tache
        if (state.isEmpty()) {
            // On affiche un message indiquant que la structure de la tache n'est pas valide
            String errorMessage;

            // Affichage erreur
            errorMessage = getString(StringResources.err_some_fields_are_incorrect);
            ToastUtils.showToastOnUiThread(this, errorMessage);
            return;
        }

        // The spinner position indexes state_arrays directly, so the spinner entries and that
        // array must share order and length.
        String description =
                getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()];

        // Add result to intent
        Intent intent = new Intent();
        intent.putExtra("requestMode", 2);
        intent.putExtra("requestType", taskType);
        // The task string is the same position text that buildFieldsMap stores as field1.
        intent.putExtra("itemTask", state);
        intent.putExtra("itemDescription", description);
        intent.putExtra("itemHash", itemHash);
        intent.putExtra("itemUpdate", updating);
        intent.putExtra("itemFields", buildFieldsMap());

        // Set result code
        setResult(AppCompatActivity.RESULT_OK, intent);

        // Closing current activity
        finish();

        // Animation de sortie
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_right_out);
    }
}
