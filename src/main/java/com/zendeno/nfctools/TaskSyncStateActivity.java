package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import cyvitia.TaskType;

import java.util.HashMap;

/**
 * Editor for a sync-state task. The chosen spinner position is used as the task value, as the
 * stored field and as the index of the description.
 */
public class TaskSyncStateActivity extends BaseActivity {

    private static final int requestType = TaskType.TASK_CONFIG_SYNC_STATE.value;
    private boolean itemUpdate = false;
    private String itemHash = null;
    private Spinner stateSpinner;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> temp = new HashMap<>();
        // Stored as a position index, so the spinner entries must keep their order for saved items
        // to reopen on the same choice.
        temp.put("field1", String.valueOf(stateSpinner.getSelectedItemPosition()));
        return temp;
    }

    private void loadItem() {
        Intent intent = getIntent();
        itemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Restores the spinner only when editing an existing item that has a hash. Otherwise the
        // spinner keeps its initial selection.
        if (itemUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> temp_fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (temp_fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner, temp_fields.get("field1"));
            }
        }
    }

    /**
     * L'utilisateur clique sur Annuler
     *
     * @param view Vue source de l'évènement
     */
    public void onCancelButtonClick(View view) {
        // on passe RESULT_CANCELED à setResult() pour signaler que l'on est pas ok
        setResult(RESULT_CANCELED, null);
        // on ferme cette activité et on revient à celle d'avant
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * L'utilisateur clique sur Valider
     *
     * @param view Vue source de l'évènement
     */
    public void onValidateButtonClick(View view) {
        // The task is the position as text, for example "0" for the first entry.
        String task = String.valueOf(stateSpinner.getSelectedItemPosition());
        if (!task.isEmpty()) {
            Intent mIntent = new Intent();
            mIntent.putExtra("requestMode", 2);
            mIntent.putExtra("requestType", requestType);
            mIntent.putExtra("itemTask", task);
            // The description is the state_arrays entry at the same position, so that array must
            // list the states in the same order as the spinner.
            mIntent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]);
            mIntent.putExtra("itemHash", itemHash);
            mIntent.putExtra("itemUpdate", itemUpdate);
            mIntent.putExtra("itemFields", buildFields());
            // on passe ce qui a été choisi à l'activité appelante
            setResult(RESULT_OK, mIntent);
            // on ferme cette activité et on revient à celle d'avant
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            String err_msg = getString(StringResources.err_some_fields_are_incorrect);
            ToastUtils.showToastOnUiThread(this, err_msg);
        }
    }

    /**
     * Un élément du menu d'action a été sélectionné
     *
     * @param item Item ce celui-ci qui a été sélectionné
     * @return boolean true si la gestion de l'évènement est terminée
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // L'utilisateur a sélectionné l'item Accueil dans le menu d'action
                // On se comporte comme si l'utilisateur avait cliqué sur Précédent
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Intercepte l'appui sur le bouton PRECEDENT
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Appelé lorsque l'activité est en cours de démarrage
     *
     * @param savedInstanceState Bundle contenant les informations connues sur la dernière instance de l'activité, sinon null si l'activité n'a encore jamais été démarrée
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_sync_state);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        // Récupère la Toolbar (la barre d'action)
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        // icône de la flèche précédent
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        // Applique la Toolbar comme barre d'action
        setSupportActionBar(toolbar);

        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        // Must run after the spinner is looked up, since it sets its selection.
        loadItem();
    }

    /**
     * L'activité est passée à l'état résumée, l'utilisateur est sur le point de revenir à notre activité
     */
    @Override
    public void onResume() {
        super.onResume();
        setTaskType(requestType);
    }
}
