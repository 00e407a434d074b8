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

/**
 * Editor screen for the cell network availability condition. The task string is the two spinner
 * positions read as one binary number.
 */
public class TaskCondNetworkAvailabilityActivity extends BaseActivity {

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Identifies this condition to the caller through requestType and to the base class on each
     * resume.
     */
    private static final int conditionType = TaskType.TASK_COND_IS_CELL_NETWORK_AVAILABLE.value;

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    // Crée le Map de données pour cette condition
    private HashMap<String, String> buildFields() {

        // field1 and field2 must stay the keys that loadFromIntent reads back, or an edit will not
        // restore the spinners.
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
        // Looked up by spinner position, so network_availability_cond_arrays must keep the state
        // spinner's order and length.
        String desc_availabilityState = getResources().getStringArray(R.array.network_availability_cond_arrays)[stateSpinner.getSelectedItemPosition()];

        // Selection du mode inclure ou exclure l'état
        if ( (includeExcludeSpinner.getSelectedItemPosition()==1) ) {
            // Include is position 1 only. Any other value produces the exclude text.
            desc_currentState = getString(R.string.cond_desc_include);
        }

        // Construction de la description de la condition
        final String fullDescription = desc_availabilityState + " : " + desc_currentState;

        return fullDescription;

    }

    // Construction de la tâche
    private String buildTask() {

        final String field1 = String.valueOf(stateSpinner.getSelectedItemPosition());
        final String field2 = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());

        // Concatène les 2 champs en une chaîne unique binaire
        final String binaryString = field1 + field2;

        // State is the first, high digit. State 1 with exclude 0 gives "10", read as 2. State 0
        // with include 1 gives "01", read as 1. Each spinner must offer only positions 0 and 1 for
        // the string to stay binary.
        return DataUtils.binaryToDecimal(binaryString);

    }

    // Chargé les données depuis l'objet Intent (Seulement si en mode Update)
    private void loadFromIntent () {

        final Intent localIntent = this.getIntent();

        // En mode Update, les données à afficher dans les champs nous ont été envoyé par Intent (bundle)
        this.isUpdate = localIntent.getBooleanExtra("itemUpdate", false);

        // Récupère le hash du champ à mettre à jour
        this.itemHash = localIntent.getStringExtra("itemHash");

        // Spinners are restored only when the update flag is true and a hash is present. Without a
        // hash, the result carries a null hash.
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
        setContentView(R.layout.task_cond_network_availability);

        // Demande d'orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre du haut
        Toolbar my_awesome_toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        my_awesome_toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(my_awesome_toolbar);

        // Récupération des éléments
        this.stateSpinner = (Spinner) this.findViewById(R.id.state_spinner);
        // This must be found before the default include selection and before loadFromIntent, which
        // replaces the default with saved values.
        this.includeExcludeSpinner = (Spinner) this.findViewById(R.id.myIncExcSpinner);

        // Par défaut, sélection du mode INCLURE
        this.includeExcludeSpinner.setSelection(1);

        // Chargé si nécessaire, les données envoyée avec l'objet Intent (BUNDLE)
        loadFromIntent();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow reuses the back path, animation included.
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
        // Runs on every resume, so the type is restored whenever the screen comes back.
        super.setTaskType(conditionType);

    }

    public void onValidateButtonClick(View button) {

        // Retourne à l'activité appelante
        Intent returnIntent = new Intent();
        // The caller uses mode 2 with the hash and update flag to choose between editing and
        // adding.
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", conditionType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());
        // The result must be set before finish to reach the caller.
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

}
