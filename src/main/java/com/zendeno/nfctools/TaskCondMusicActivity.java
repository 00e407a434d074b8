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
 * Editor screen for the music condition. It follows the same flow as the other condition screens,
 * but the task string is a number built from the two spinner positions.
 */
public class TaskCondMusicActivity extends BaseActivity {

    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Returned as requestType and reapplied through setTaskType on each resume.
     */
    private static final int conditionType = TaskType.TASK_COND_IS_MUSIC.value;

    private Spinner stateSpinner;
    private Spinner includeExcludeSpinner;

    // Crée le Map de données pour cette condition
    private HashMap<String, String> buildFields() {

        // These keys must match the ones read in loadFromIntent, or an edited condition reopens
        // with its default selections.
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
        // music_cond_arrays is indexed by spinner position, so its order must follow the state
        // spinner's entries.
        String desc_wifiInfo = getResources().getStringArray(R.array.music_cond_arrays)[stateSpinner.getSelectedItemPosition()];

        // Selection du mode inclure ou exclure l'état
        if ( (includeExcludeSpinner.getSelectedItemPosition()==1) ) {
            // Position 1 is the only include value. Everything else is described as exclude.
            desc_currentState = getString(R.string.cond_desc_include);
        }

        // Construction de la description de la condition
        final String fullDescription = desc_wifiInfo + " : " + desc_currentState;

        return fullDescription;

    }

    // Construction de la tâche
    private String buildTask() {

        final String field1 = String.valueOf(stateSpinner.getSelectedItemPosition());
        final String field2 = String.valueOf(includeExcludeSpinner.getSelectedItemPosition());

        // Concatène les 2 champs en une chaîne unique binaire
        final String binaryString = field1 + field2;

        // The state digit comes first and is the high bit. State 1 with include 1 gives "11", read
        // as 3. State 0 with exclude gives "00", read as 0. The string stays binary only while
        // each spinner offers positions 0 and 1.
        return DataUtils.binaryToDecimal(binaryString);

    }

    // Chargé les données depuis l'objet Intent (Seulement si en mode Update)
    private void loadFromIntent () {

        final Intent localIntent = this.getIntent();

        // En mode Update, les données à afficher dans les champs nous ont été envoyé par Intent (bundle)
        this.isUpdate = localIntent.getBooleanExtra("itemUpdate", false);

        // Récupère le hash du champ à mettre à jour
        this.itemHash = localIntent.getStringExtra("itemHash");

        // Restoring needs both the update flag and a non-null hash. A new condition keeps the
        // defaults and returns a null hash.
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
        setContentView(R.layout.task_cond_music);

        // Demande d'orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre du haut
        Toolbar my_awesome_toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        my_awesome_toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        this.setSupportActionBar(my_awesome_toolbar);

        // Récupération des éléments
        this.stateSpinner = (Spinner) this.findViewById(R.id.state_spinner);
        // Bind the spinners before the include default and before loadFromIntent, which overrides
        // that default when editing.
        this.includeExcludeSpinner = (Spinner) this.findViewById(R.id.myIncExcSpinner);

        // Par défaut, sélection du mode INCLURE
        this.includeExcludeSpinner.setSelection(1);

        // Chargé si nécessaire, les données envoyée avec l'objet Intent (BUNDLE)
        loadFromIntent();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home in the toolbar behaves exactly like the back key.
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
        // Reapplied after every resume, not only on creation.
        super.setTaskType(conditionType);

    }

    public void onValidateButtonClick(View button) {

        // Retourne à l'activité appelante
        Intent returnIntent = new Intent();
        // Mode 2, the hash and the update flag let the caller replace an existing entry instead of
        // adding one.
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", conditionType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());
        // Set the result before finish so the caller receives it.
        this.setResult(RESULT_OK, returnIntent);
        this.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

}
