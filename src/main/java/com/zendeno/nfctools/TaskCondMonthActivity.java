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
 * Editor screen for the month condition. The two spinner positions go back to the caller in three
 * forms: a task string, a readable description and a field map used for later editing.
 */
public class TaskCondMonthActivity extends BaseActivity {

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Sent back as requestType and passed to setTaskType on every resume, so it decides which
     * condition this screen stands for.
     */
    private static final int conditionType = TaskType.TASK_COND_IS_MONTH.value;

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    // Crée le Map de données pour cette condition
    private HashMap<String, String> buildFields() {

        // The keys field1 and field2 must match those read in loadFromIntent, or editing a saved
        // condition will not restore its spinners.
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
        // The month array is indexed by spinner position, so it must list entries in the same
        // order as the state spinner. A shorter array throws here.
        String desc_monthSelection = getResources().getStringArray(R.array.task_cond_month_array)[stateSpinner.getSelectedItemPosition()];

        // Selection du mode inclure ou exclure l'état
        if ( (includeExcludeSpinner.getSelectedItemPosition()==1) ) {
            // Only position 1 means include. Any other position keeps the exclude text.
            desc_currentState = getString(R.string.cond_desc_include);
        }

        // Construction de la description de la condition
        final String fullDescription = desc_monthSelection + " : " + desc_currentState;

        return fullDescription;

    }

    // Construction de la tâche
    private String buildTask() {

        StringBuilder task = new StringBuilder();

        // The positions are joined with a pipe, state first. For example, the third month with
        // include selected gives "2|1".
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

        // Fields are restored only when both the update flag and a hash came with the Intent.
        // Otherwise the spinners keep their defaults and the hash is sent back as null.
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
        setContentView(R.layout.task_cond_month);

        // Demande d'orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre du haut
        Toolbar my_awesome_toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        my_awesome_toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(my_awesome_toolbar);

        // Récupération des éléments
        this.stateSpinner = (Spinner) this.findViewById(R.id.state_spinner);
        // Both spinners must be bound before the include default is set and before loadFromIntent
        // runs. The restored values then replace that default.
        this.includeExcludeSpinner = (Spinner) this.findViewById(R.id.myIncExcSpinner);

        // Par défaut, sélection du mode INCLURE
        this.includeExcludeSpinner.setSelection(1);

        // Chargé si nécessaire, les données envoyée avec l'objet Intent (BUNDLE)
        loadFromIntent();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow takes the same path as the back key, including the slide
        // animation.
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
        // This runs on every resume, so the condition type is applied again each time the screen
        // returns to the front.
        super.setTaskType(conditionType);

    }

    public void onValidateButtonClick(View button) {

        // Retourne à l'activité appelante
        Intent returnIntent = new Intent();
        // Request mode 2, the update flag and the hash let the caller tell a new condition from an
        // edited one.
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", conditionType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());
        // The result is set before finish so that it is delivered to the caller.
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

}
