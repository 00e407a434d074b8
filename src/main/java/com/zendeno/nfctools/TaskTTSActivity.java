package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import cyvitia.TaskType;

import java.util.HashMap;

/**
 * Editor for a text-to-speech task. The typed text is used unchanged as both the task and its
 * description.
 */
public class TaskTTSActivity extends BaseActivity {

    private static final int requestType = TaskType.TASK_SPEAK_TTS.value;
    private boolean itemUpdate = false;
    private String itemHash = null;
    private EditText textField;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> temp = new HashMap<>();
        // The key field1 must match the one read back in loadItem() and the target key used for
        // the variable dialog.
        temp.put("field1", textField.getText().toString());
        return temp;
    }

    private void loadItem() {
        Intent intent = getIntent();
        itemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Restores the text only when editing an existing item that has a hash. Otherwise the
        // field keeps its initial content.
        if (itemUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> temp_fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (temp_fields != null) {
                ViewValueBinder.setEditTextValue(textField, temp_fields.get("field1"));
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
        // On récupère ce qui a été saisi par l'utilisateur
        String task = textField.getText().toString();
        // Empty text is rejected with a toast and the screen stays open.
        if (!task.isEmpty()) {
            Intent mIntent = new Intent();
            mIntent.putExtra("requestMode", 2);
            mIntent.putExtra("requestType", requestType);
            mIntent.putExtra("itemTask", task);
            mIntent.putExtra("itemDescription", task);
            mIntent.putExtra("itemHash", itemHash);
            mIntent.putExtra("itemUpdate", itemUpdate);
            mIntent.putExtra("itemFields", buildFields());
            // on passe ce qui a été choisi à l'activité appelante
            setResult(RESULT_OK, mIntent);
            // on ferme cette activité et on revient à celle d'avant
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_text_is_empty));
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
     * L'utilisateur clique sur le bouton pour ouvrir les variables disponibles
     *
     * @param view Vue source de l'évènement
     */
    public void onSelectVarsButtonClick1(View view) {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field1");
        intent.putExtra("kSelectionField", textField.getSelectionStart());
        // Request code 1 is the only request started from this screen.
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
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
        setContentView(R.layout.task_tts);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        // Récupère la Toolbar (la barre d'action)
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        // icône de la flèche précédent
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        // Applique la Toolbar comme barre d'action
        setSupportActionBar(toolbar);

        textField = (EditText) findViewById(IdResources.myText);

        // Must run after the text field is looked up, since it writes into it.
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

    /**
     * Un EditText appelle sa boîte de dialogue contenant les variables disponibles
     * Le résultat lorsque l'utilisateur a fait un choix est traité ici
     *
     * @param requestCode int Le code de requête original
     * @param resultCode  int Le code de résultat retourné
     * @param data        Intent Les données retournées
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // L'utilisateur a fait son choix dans la boîte de dialogue des variables
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK result is treated as a variable choice here, whatever its request
            // code.
            if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                String temp_result_value = data.getStringExtra("kResultValue");
                String temp_target_field = data.getStringExtra("kTargetField");
                // -1 is the fallback when no cursor position came back, which selects the append
                // branch below.
                int temp_selection_field = data.getIntExtra("kSelectionField", -1);
                // Si la variable sélectionnée n'est pas vide
                if (temp_result_value != null && !temp_result_value.isEmpty()) {
                    // Si l'ID de l'EditText visé n'est pas vide
                    if (temp_target_field != null && !temp_target_field.isEmpty()) {
                        // Only field1 takes variables here. Example: with "hi", position 2 and the
                        // value "{X}", the text becomes "hi{X}" and the cursor lands at 2 + 3 = 5.
                        if ("field1".equals(temp_target_field)) {
                            // Si la position du curseur texte a été retournée
                            if (temp_selection_field != -1) {
                                // Ajoute la variable à la position du curseur
                                textField.setText(new StringBuffer(textField.getText().toString()).insert(temp_selection_field, temp_result_value).toString());
                                // Cale la position du curseur à la fin de la variable insérée
                                textField.setSelection(temp_selection_field + temp_result_value.length());
                            } else {
                                // Ajoute la variable à la suite dans ce cas
                                textField.setText(textField.getText().toString() + temp_result_value);
                                textField.setSelection(textField.length());
                            }
                        }
                    }
                }
            }
        }
    }
}
