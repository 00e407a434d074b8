package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for the cell network type condition. The task string is the two spinner positions
 * joined by a pipe.
 */
public class TaskCondNetworkTypeActivity extends BaseActivity {

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Returned to the caller as requestType and reapplied through setTaskType on every resume.
     */
    private static final int conditionType = TaskType.TASK_COND_IS_CELL_NETWORK_TYPE.value;

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    // Crée le Map de données pour cette condition
    private HashMap<String, String> buildFields() {

        // Keys shared with loadFromIntent. Renaming one side breaks restoring when editing.
        HashMap<String,String> condFields = new HashMap<>();

        // Fields
        condFields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        condFields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));

        return condFields;

    }

    // Construction de la description de la condition
    private String buildDescription() {

        String cond_desc_exclude = getString(R.string.cond_desc_exclude);

        String desc_currentState = cond_desc_exclude;
        // network_type_cond_arrays is indexed by spinner position and must match the state spinner
        // entry for entry.
        String desc_cellularNetworkTypeState = getResources().getStringArray(R.array.network_type_cond_arrays)[stateSpinner.getSelectedItemPosition()];

        // Selection du mode inclure ou exclure l'état
        if ( (includeExcludeSpinner.getSelectedItemPosition()==1) ) {
            // Include is position 1. Every other position reads as exclude.
            desc_currentState = getString(R.string.cond_desc_include);
        }

        // Construction de la description de la condition
        final String fullDescription = desc_cellularNetworkTypeState + " : " + desc_currentState;

        return fullDescription;

    }

    // Construction de la tâche
    private String buildTask() {

        StringBuilder task = new StringBuilder();

        // State comes before the pipe and include/exclude after it. For example, state 4 with
        // exclude 0 gives "4|0".
        task.append(String.valueOf(stateSpinner.getSelectedItemPosition())).append("|").append(String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));

        return task.toString();

    }

    // Chargé les données depuis l'objet Intent (Seulement si en mode Update)
    private void loadFromIntent () {

        final Intent localIntent = this.getIntent();

        // En mode Update, les données à afficher dans les champs nous ont été envoyé par Intent (bundle)
        this.isUpdate = localIntent.getBooleanExtra("itemUpdate", false);

        // Récupère le hash du champ à mettre à jour
        this.itemHash = localIntent.getStringExtra("itemHash");

        // Restores only when both the update flag and the hash are present. A new condition keeps
        // its defaults and sends back a null hash.
        if ((this.isUpdate) && (this.itemHash != null)) {

            // Champs envoyés avec l'objet Intent
            HashMap<String, String> condFields = (HashMap<String, String>) localIntent.getSerializableExtra("itemFields");

            // S'il y a des infos complémentaires...
            if (condFields != null) {

                // Restauration des champs
                ViewValueBinder.setSpinnerValue(this.stateSpinner, condFields.get("field1"));
                ViewValueBinder.setSpinnerValue(this.includeExcludeSpinner, condFields.get("field2"));

            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View button) {

        // Retourne à l'activité appelante
        this.setResult(RESULT_CANCELED, null);
        this.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Démarrage de l'activité
        super.onCreate(savedInstanceState);

        // Load layout
        setContentView(R.layout.task_cond_network_type);

        // Demande d'orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre du haut
        Toolbar my_awesome_toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        my_awesome_toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(my_awesome_toolbar);

        // Récupération des éléments
        this.stateSpinner = (Spinner) this.findViewById(R.id.state_spinner);
        // Bound before the include default and before loadFromIntent, whose saved values must win
        // over that default.
        this.includeExcludeSpinner = (Spinner) this.findViewById(R.id.myIncExcSpinner);

        // Par défaut, sélection du mode INCLURE
        this.includeExcludeSpinner.setSelection(1);

        // Chargé si nécessaire, les données envoyée avec l'objet Intent (BUNDLE)
        loadFromIntent();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home on the toolbar is handled as a back press, with the same slide animation.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Called on each resume, so the type is set again after the screen is brought back.
        super.setTaskType(conditionType);

    }

    public void onValidateButtonClick(View button) {

        // Retourne à l'activité appelante
        Intent returnIntent = new Intent();
        // Mode 2, the hash and the update flag tell the caller whether to replace or add a
        // condition.
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", conditionType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());
        // Set the result before finish so that the caller receives it.
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

}
