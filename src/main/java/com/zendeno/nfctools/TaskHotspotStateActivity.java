/*
 * Lets the user choose a hotspot state from a spinner and returns the choice to the calling
 * activity as a task result, or a cancelled result. onCreate sets up the layout, orientation and
 * toolbar, finds the spinner and the warning views, shows the warning on Android 8.0 (Oreo) and
 * later, and then calls loadItem. When the intent marks an edit, loadItem selects the saved
 * spinner value. onValidateButtonClick returns the selected position, the matching label from
 * state_arrays, the pass-through hash and update flag, and a field map that loadItem can read back
 * later. onHelpButtonClick opens a help page chosen by the device language.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.UrlLauncher;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import cyvitia.TaskType;

import java.util.HashMap;

/**
 * TaskHotspotStateActivity
 */

public class TaskHotspotStateActivity extends BaseActivity
{
    /**
     * Task code for this screen; it is sent to setTaskType on each resume and returned as
     * "requestType".
     */
    private static final int taskType = TaskType.TASK_HOTSPOT_STATE.value;

    private Spinner stateSpinner;
    private TextView warningText;
    private Button warningButton;

    // Edit
    private boolean isUpdate = false;
    /**
     * Null for a new task; when editing it is taken from the intent and returned unchanged so the
     * edited item can be matched.
     */
    private String itemHash = null;


    // Construit la table de hachage du champs pour l'encodage de la tâche
    private HashMap<String, String> buildFields(){
        HashMap<String, String> fields = new HashMap<>();
        // Stores the zero-based selection under "field1", for example "1" for the second entry,
        // which is the key loadItem reads.
        fields.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    // Charge la tâche utilisé pour modifier la tâche
    @SuppressWarnings("unchecked")
    private void loadItem() {
        Intent i = getIntent();

        isUpdate = i.getBooleanExtra("itemUpdate",false);
        itemHash = i.getStringExtra("itemHash");

        // Values are restored only for an update that has a hash; otherwise the spinner keeps its
        // default.
        if (isUpdate && itemHash != null) {
            HashMap<String, String> fields = (HashMap<String, String>) i.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, fields.get("field1"));
            }
        }
    }

    // Intercepte le bouton retour
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // Bouton "Annuler"
    public void onCancelButtonClick(View button){
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // Surcharge de la fonction de création de l'activité
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Attache le layout
        setContentView(R.layout.task_hotspot_state);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre d'action
        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        this.setSupportActionBar(myToolbar);

        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);
        warningText = (TextView) findViewById(IdResources.warning_bug);
        warningButton = (Button) findViewById(IdResources.warning_button);

        // Affiche l'alerte de bug pour Android Oreo ou supérieur
        if (warningText != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            warningText.setVisibility(View.VISIBLE);
            warningButton.setVisibility(View.VISIBLE);
        }

        // Runs last because it selects a value in stateSpinner, which is found above.
        loadItem();
    }

    // Bouton d’aide sur le problème avec Android Oreo et supérieur
    public void onHelpButtonClick(View view) {
        // If the device locale language is "fr", the French help page is opened; any other
        // language gets the English page.
        boolean isFrench = getResources().getConfiguration().locale.getLanguage().equals("fr");
        String urlHelpPage = (isFrench) ? "https://www.vendor.example/more/wiki/apps/a-propos-du-probleme-du-hotspot-wi-fi.html" : "https://www.vendor.example/en/more/wiki/apps/about-wi-fi-hotspot-problem.html";

        UrlLauncher.openUrl(urlHelpPage);
    }

    // Intercepte le bouton retour de la barre d'action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Bouton retour de la barre d'action
            case android.R.id.home:
                // The toolbar arrow reuses onBackPressed so the slide animation matches the
                // hardware back button.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Surcharge de la fonction de reprise de l'activité
    @Override
    public void onResume()
    {
        super.onResume();
        // Applied on every return to the foreground, not only at creation.
        setTaskType(taskType);
    }

    // Bouton "Ajouter"
    public void onValidateButtonClick(View button){
        // The task payload is the raw selected position, for example "0" for the first state.
        String taskString = String.valueOf(stateSpinner.getSelectedItemPosition());

        if (!taskString.isEmpty()) {

            Intent result = new Intent();
            result.putExtra("requestMode", 2);
            result.putExtra("requestType", taskType);
            result.putExtra("itemTask",taskString);
            // The description is the state_arrays string at the selected index, so that array must
            // follow the spinner's entry order.
            result.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            result.putExtra("itemHash",itemHash);
            result.putExtra("itemUpdate",isUpdate);
            // The position is sent again as a field map so that reopening the task for editing can
            // restore it through loadItem.
            result.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, result);

            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_url));
        }
    }

}
