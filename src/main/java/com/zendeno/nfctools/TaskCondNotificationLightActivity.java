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
 * Editor screen for the notification light condition. The task string is the two spinner positions
 * read as a binary number.
 */
public class TaskCondNotificationLightActivity extends BaseActivity {

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Sent as requestType and reapplied to the base class on every resume.
     */
    private static final int conditionType = TaskType.TASK_COND_IS_NOTIFICATION_LIGHT.value;

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    // Crée le Map de données pour cette condition
    private HashMap<String, String> buildFields() {

        // These keys must match loadFromIntent, or editing a saved condition reopens with the
        // defaults.
        HashMap<String,String> condFields = new HashMap<>();

        // Fields
        condFields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        condFields.put("field2", String.valueOf(includeExcludeSpinner.getSelectedItemPosition()));

        return condFields;

    }

    // Construction de la description de la condition
    private String buildDescription() {

        String desc_currentState = getString(R.string.cond_desc_exclude);
        // Indexed by state spinner position, so states_cond_arrays must keep the spinner's order.
        String[] lightStates = getResources().getStringArray(R.array.states_cond_arrays);

        // Selection du mode inclure ou exclure l'état
        if ( (includeExcludeSpinner.getSelectedItemPosition()==1) ) {
            // Only position 1 selects the include text.
            desc_currentState = getString(R.string.cond_desc_include);
        }

        // Construction de la description de la condition
        return lightStates[stateSpinner.getSelectedItemPosition()] + " : " + desc_currentState;

    }

    // Construction de la tâche
    private String buildTask() {

        final String field1 = String.valueOf(stateSpinner.getSelectedItemPosition());
        final String field2 = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());

        // Concatène les 2 champs en une chaîne unique binaire
        final String binaryString = field1 + field2;

        // State is the first, high digit. State 1 with include 1 gives "11", read as 3. State 0
        // with exclude 0 gives "00", read as 0. Each spinner needs only positions 0 and 1 for the
        // string to stay binary.
        return DataUtils.binaryToDecimal(binaryString);

    }

    // Chargé les données depuis l'objet Intent (Seulement si en mode Update)
    private void loadFromIntent () {

        final Intent localIntent = this.getIntent();

        // En mode Update, les données à afficher dans les champs nous ont été envoyé par Intent (bundle)
        this.isUpdate = localIntent.getBooleanExtra("itemUpdate", false);

        // Récupère le hash du champ à mettre à jour
        this.itemHash = localIntent.getStringExtra("itemHash");

        // Saved fields are applied only if the update flag is true and a hash was sent. Otherwise
        // the returned hash is null.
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
        setContentView(R.layout.task_cond_notification_light);

        // Demande d'orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre du haut
        Toolbar my_awesome_toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        my_awesome_toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(my_awesome_toolbar);

        // Récupération des éléments
        this.stateSpinner = (Spinner) this.findViewById(R.id.state_spinner);
        // Needed before the include default and before loadFromIntent, which overwrites that
        // default when editing.
        this.includeExcludeSpinner = (Spinner) this.findViewById(R.id.myIncExcSpinner);

        // Par défaut, sélection du mode INCLURE
        this.includeExcludeSpinner.setSelection(1);

        // Chargé si nécessaire, les données envoyée avec l'objet Intent (BUNDLE)
        loadFromIntent();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow follows the back-key path.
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
        // Runs on every resume, not only on creation.
        super.setTaskType(conditionType);

    }

    public void onValidateButtonClick(View button) {

        // Retourne à l'activité appelante
        Intent returnIntent = new Intent();
        // The caller reads mode 2 with the hash and update flag to decide between editing and
        // adding.
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", conditionType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());
        // The result is set before finish so that it is returned to the caller.
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

}
