/*
 * Builds a condition item from two spinners, one for a state and one for an include/exclude mode,
 * and returns it to the launching activity. onCreate binds both spinners and selects mode position
 * 1 by default. loadItem then restores both spinners from the launching intent when it is an
 * update carrying a hash. Validate accepts any selection. It then builds a numeric task code, a
 * readable description and a field map from the current positions, and returns them with the hash
 * and update flag. Cancel returns RESULT_CANCELED with no data.
 */
package com.zendeno.nfctools;

import android.app.Activity;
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

public class TaskCondAutoRotateActivity extends BaseActivity {

    /**
     * Sent back as requestType and passed to setTaskType on each resume.
     */
    private static final int taskType = TaskType.TASK_COND_IS_AUTO_ROTATE.value;

    private Spinner stateSpinner;
    private Spinner modeSpinner;

    /**
     * Set from the launching intent in loadItem and returned unchanged, so the caller gets the
     * same hash and flag it sent; itemHash stays null for a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    // Ecouteur sur bouton "Valider"
    public void onValidateButtonClick(View v) {

        // Formattage de la commande
        String taskCmd = buildTask();
        String taskDesc = buildDescription();
        HashMap<String, String> taskFields = buildFields();

        // Retour vers l'activité appelante
        // On retourne :
        // - mode de la requête
        // - le type d'item
        // - le contenu de l'item (la commande)
        // - la description
        // - le hash d'identification (optionnel, si mise à jour)
        // - Drapeau "mise à jour"
        // - Les champs d'input
        Intent intent = new Intent();
              // requestMode is always 2 here. No input check is needed, because both values come
              // from spinner positions.
              intent.putExtra("requestMode", 2);
              intent.putExtra("requestType", taskType);
              intent.putExtra("itemTask", taskCmd);
              intent.putExtra("itemDescription", taskDesc);
              intent.putExtra("itemHash", itemHash);
              intent.putExtra("itemUpdate", isUpdate);
              intent.putExtra("itemFields", taskFields);

        // The result is set before finish so that it reaches the caller.
        setResult(Activity.RESULT_OK, intent);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // Ecouteur sur bouton "Annuler"
    public void onCancelButtonClick(View v) {
        // Cancel returns no data intent.
        setResult(Activity.RESULT_CANCELED, null);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    private HashMap<String, String> buildFields() {

        HashMap<String, String> fields = new HashMap<>();

        // Récupération des valeurs
        String aStateSpinner = String.valueOf(stateSpinner.getSelectedItemPosition());
        String aModeSpinner = String.valueOf(modeSpinner.getSelectedItemPosition());

        // Positions are stored as text under field1 and field2, the same keys that loadItem reads
        // back.
        fields.put("field1",aStateSpinner);
        fields.put("field2",aModeSpinner);

        return fields;
    }

    // Construction de la description
    private String buildDescription() {

        String itemDescription = "";

        // Texte des états et des modes
        String excludeText = getString(StringResources.cond_desc_exclude);
        // The array is indexed by the state spinner's position, so it needs an entry for every
        // position the spinner can return.
        String[] statesText = getResources().getStringArray(ArrayResourceIds.states_cond_arrays);

        // Texte de description
        String modeDesc = modeSpinner.getSelectedItemPosition() == 1 ? getString(StringResources.cond_desc_include) : excludeText;

        itemDescription = statesText[stateSpinner.getSelectedItemPosition()] + " : " + modeDesc;

        return itemDescription;
    }

    // Construction de la commande
    private String buildTask() {

        String itemTask = "";

        // Code de la tâche
        String stateCode = String.valueOf(stateSpinner.getSelectedItemPosition());
        String modeCode = String.valueOf(modeSpinner.getSelectedItemPosition());

        // Construction de la commande
        String taskCode = stateCode + modeCode;

        itemTask = DataUtils.binaryToDecimal(taskCode);

        return itemTask;
    }

    private void loadItem() {

        Intent intent = getIntent();
        // The flag defaults to false when the extra is absent.
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Restoration needs both the update flag and a hash; otherwise the spinners keep their
        // onCreate defaults.
        if (isUpdate && itemHash != null) {

            // Récupération des champs (map)
            @SuppressWarnings("unchecked")
            HashMap<String, String> taskFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            // A missing field map leaves the spinners unchanged.
            if (taskFields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, taskFields.get("field1"));
                ViewValueBinder.setSpinnerValue(modeSpinner, taskFields.get("field2"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Affichage de la vue
        setContentView(R.layout.task_cond_auto_rotate);

        // Définition de l'orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre d'action personnalisée
        Toolbar actionbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        actionbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(actionbar);

        // Liaison des widgets
        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);
        // The spinners must be bound before loadItem. The default mode is set before restoring, so
        // a stored value wins.
        modeSpinner = (Spinner) findViewById(IdResources.myIncExcSpinner);
        // Mode par défaut
        modeSpinner.setSelection(1);

        // Récupération de l'article envoyé par l'activité appelante
        loadItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the task type is reapplied whenever the screen comes back.
        setTaskType(taskType);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the default back handling finishes the activity, giving the same slide-right
        // exit as validate and cancel.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar home arrow reuses onBackPressed, and with it the exit animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
