package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.FileStorage;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import cyvitia.TaskType;

import java.util.HashMap;

/**
 * Editor for a start-microphone-recording task. It collects a folder, a file name and a duration,
 * and returns them to the calling activity as a task string, a description and a field map.
 */
public class TaskStartRecMicActivity extends BaseActivity {

    /**
     * Sent back as "requestType" and re-applied in onResume(), so this screen always reports the
     * same task type.
     */
    private static final int requestType = TaskType.TASK_SOUND_START_MIC_RECORDING.value;
    private boolean itemUpdate = false;
    private String itemHash = null;
    private EditText fileName;
    private EditText folderPath;
    private NumberPicker hoursPicker, minutesPicker, secondsPicker;

    // Formatter pour les NumberPicker (pour avoir le format 00, 01, 02, etc)
    private class TwoDigitFormatter implements NumberPicker.Formatter {

        @Override
        public String format(int value) {
            // Only changes how the pickers display values, for example 7 shows as "07". The picker
            // value itself stays the int 7.
            return String.format("%02d", value);
        }
    }

    /**
     * Keys field1 to field5 must match those read back in loadItem(), so that a saved item reopens
     * with the same values. The duration is kept as three separate numbers here, not as total
     * seconds.
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> temp = new HashMap<>();
        temp.put("field1", folderPath.getText().toString());
        temp.put("field2", fileName.getText().toString());
        temp.put("field3", String.valueOf(hoursPicker.getValue()));
        temp.put("field4", String.valueOf(minutesPicker.getValue()));
        temp.put("field5", String.valueOf(secondsPicker.getValue()));
        return temp;
    }

    private String buildTask() {
        String temp_filename = fileName.getText().toString();
        String temp_folder_path = folderPath.getText().toString();
        // Total in seconds: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723, so the task becomes
        // "folder/name|3723". With the picker ranges the largest total is 23:59:59, which is
        // 86399.
        int temp_duration = (hoursPicker.getValue() * 60 * 60) + (minutesPicker.getValue() * 60) + (secondsPicker.getValue());
        return temp_folder_path + "/" + temp_filename + "|" + temp_duration;
    }

    private String buildDescription() {
        String temp_filename = fileName.getText().toString();
        String temp_folder_path = folderPath.getText().toString();
        String temp_hours_duration = String.valueOf(hoursPicker.getValue());
        String temp_minutes_duration = String.valueOf(minutesPicker.getValue());
        String temp_seconds_duration = String.valueOf(secondsPicker.getValue());
        // Pads single-digit values to match the picker display. The pickers never exceed 59, so no
        // value has more than two digits.
        if (temp_hours_duration.length() == 1) {
            temp_hours_duration = "0" + temp_hours_duration;
        }
        if (temp_minutes_duration.length() == 1) {
            temp_minutes_duration = "0" + temp_minutes_duration;
        }
        if (temp_seconds_duration.length() == 1) {
            temp_seconds_duration = "0" + temp_seconds_duration;
        }
        String temp_duration = getString(StringResources.task_start_rec_mic_duration) + " " + temp_hours_duration + getString(StringResources.task_start_rec_mic_hours) + temp_minutes_duration + getString(StringResources.task_start_rec_mic_minutes) + temp_seconds_duration + getString(StringResources.task_start_rec_mic_seconds);
        // The file name extension is added to the description only, never to the task string.
        return temp_folder_path + "/" + temp_filename + getString(StringResources.task_start_rec_mic_filename_ext) + "\n" + temp_duration;
    }

    private boolean validateInputs() {
        String temp_filename = fileName.getText().toString();
        String temp_folder_path = folderPath.getText().toString();
        // Same computation as in buildTask(), so the zero duration rejected below is exactly a
        // task that would end in "|0".
        int temp_duration = (hoursPicker.getValue() * 60 * 60) + (minutesPicker.getValue() * 60) + (secondsPicker.getValue());
        String err_msg;

        // Checks run in this order and only the first failure is shown: an empty field, then an
        // invalid folder path, then a zero duration.
        if (temp_filename.isEmpty() || temp_folder_path.isEmpty()) {
            err_msg = getString(StringResources.err_some_fields_are_empty);
        } else if (!FileStorage.isValidPath(temp_folder_path)) {
            err_msg = getString(StringResources.task_start_rec_mic_err_incorrect_folder_path);
        } else if (temp_duration == 0) {
            err_msg = getString(StringResources.err_some_fields_are_incorrect);
        } else {
            return true;
        }
        ToastUtils.showToastOnUiThread(this, err_msg);
        return false;
    }

    private void loadItem() {
        Intent intent = getIntent();
        // Fields are restored only when editing an existing item that has a hash. Otherwise the
        // views keep their initial values and the pickers start at 0.
        itemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        if (itemUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> temp_fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (temp_fields != null) {
                ViewValueBinder.setEditTextValue(folderPath, temp_fields.get("field1"));
                ViewValueBinder.setEditTextValue(fileName, temp_fields.get("field2"));
                ViewValueBinder.setNumberPickerValue(hoursPicker, temp_fields.get("field3"));
                ViewValueBinder.setNumberPickerValue(minutesPicker, temp_fields.get("field4"));
                ViewValueBinder.setNumberPickerValue(secondsPicker, temp_fields.get("field5"));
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
        // Called right after finish() so that the slide animation applies to this closing
        // activity.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * L'utilisateur clique sur Valider
     *
     * @param view Vue source de l'évènement
     */
    public void onValidateButtonClick(View view) {
        // On failure nothing is returned and the screen stays open. validateInputs() has already
        // shown the toast.
        if (validateInputs()) {
            String task = buildTask();
            String description = buildDescription();

            Intent mIntent = new Intent();
            mIntent.putExtra("requestMode", 2);
            mIntent.putExtra("requestType", requestType);
            mIntent.putExtra("itemTask", task);
            mIntent.putExtra("itemDescription", description);
            // itemHash and itemUpdate are sent back as received, so the caller can tell a new item
            // from an update of an existing one.
            mIntent.putExtra("itemHash", itemHash);
            mIntent.putExtra("itemUpdate", itemUpdate);
            mIntent.putExtra("itemFields", buildFields());
            // on passe ce qui a été choisi à l'activité appelante
            setResult(RESULT_OK, mIntent);
            // on ferme cette activité et on revient à celle d'avant
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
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
     * L'utilisateur clique sur le bouton Sélectionner un dossier
     *
     * @param view Vue source de l'évènement
     */
    public void onSelectFileClick(View view) {
        String err_msg;
        // The folder picker comes from another activity. The pro version's own file manager is
        // tried first, then the separate package if it is installed. If neither applies, the user
        // is told to get it.
        if (ProfileStore.getInstance().verifyLicense()) {
            Intent mIntent = new Intent();
            mIntent.setAction("com.zendeno.apps.droidautomation.FILE_MANAGER");
            mIntent.putExtra("kIntentKeySelectionType", 2);
            mIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_write_file_select));
            // startActivityForResult() throws if no activity handles the action. That case falls
            // through to the toast instead of crashing. Request code 1 is matched in
            // onActivityResult().
            try {
                // Demande la sélection d'un dossier
                startActivityForResult(mIntent, 1);
                // Returning here skips the error toast at the end.
                return;
            } catch (Exception e) {
                err_msg = getString(StringResources.error);
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            Intent mIntent = new Intent();
            mIntent.setAction("com.zendeno.apps.nfctasks.se.FILE_MANAGER");
            mIntent.putExtra("kIntentKeySelectionType", 2);
            mIntent.putExtra("kIntentKeyFileManagerTitle", getString(StringResources.task_write_file_select));
            try {
                // Demande la sélection d'un dossier
                startActivityForResult(mIntent, 1);
                return;
            } catch (Exception e) {
                err_msg = getString(StringResources.need_update_nfctasks);
            }
        } else {
            err_msg = getString(StringResources.need_nfctasks);
        }
        ToastUtils.showToastOnUiThread(this, err_msg);
    }

    /**
     * L'utilisateur clique sur le bouton pour ouvrir les variables disponibles
     *
     * @param view Vue source de l'évènement
     */
    public void onSelectVarsButtonClick1(View view) {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field2");
        intent.putExtra("kSelectionField", fileName.getSelectionStart());
        // Request code 2 sends the answer to the variable branch of onActivityResult(). The target
        // key and cursor position are passed so the dialog can return them.
        startActivityForResult(intent, 2);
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
        setContentView(R.layout.task_start_mic_rec);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        // Récupère la Toolbar (la barre d'action)
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        // icône de la flèche précédent
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        // Applique la Toolbar comme barre d'action
        setSupportActionBar(toolbar);

        fileName = (EditText) findViewById(IdResources.myFileName);
        folderPath = (EditText) findViewById(IdResources.myFolderPath);
        hoursPicker = (NumberPicker) findViewById(IdResources.numberPickerHours);
        hoursPicker.setFormatter(new TwoDigitFormatter());
        // Ranges are set before loadItem() runs, so restored values are applied against 0-23 and
        // 0-59 rather than the picker's default range.
        hoursPicker.setMaxValue(23);
        hoursPicker.setMinValue(0);
        minutesPicker = (NumberPicker) findViewById(IdResources.numberPickerMinutes);
        minutesPicker.setFormatter(new TwoDigitFormatter());
        minutesPicker.setMaxValue(59);
        minutesPicker.setMinValue(0);
        secondsPicker = (NumberPicker) findViewById(IdResources.numberPickerSeconds);
        secondsPicker.setFormatter(new TwoDigitFormatter());
        secondsPicker.setMaxValue(59);
        secondsPicker.setMinValue(0);

        // Must run after every view is looked up, since it writes into them.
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
     * Traite le dossier choisi dans le gestionnaire de fichiers
     * et la variable choisie dans la boîte de dialogue des variables
     *
     * @param requestCode int Le code de requête original
     * @param resultCode  int Le code de résultat retourné
     * @param data        Intent Les données retournées
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // L'utilisateur a sélectionné un dossier dans le gestionnaire de fichier
        if (resultCode == RESULT_OK && requestCode == 1) {
            String selected_path = data.getStringExtra("kIntentKeySelectedPath");
            // A null or empty path leaves the current folder text as it was. Otherwise the cursor
            // is moved to the end of the new path.
            if (selected_path != null && !selected_path.isEmpty()) {
                folderPath.setText(selected_path);
                folderPath.setSelection(selected_path.length());
            }
        }

        // L'utilisateur a fait son choix dans la boîte de dialogue des variables
        if (resultCode == RESULT_OK && requestCode == 2) {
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
                        // Only field2, the file name, takes variables here, and other target keys
                        // are ignored. Example: with "ab", position 1 and the value "{X}", the
                        // text becomes "a{X}b" and the cursor lands at 1 + 3 = 4.
                        if ("field2".equals(temp_target_field)) {
                            // Si la position du curseur texte a été retournée
                            if (temp_selection_field != -1) {
                                // Ajoute la variable à la position du curseur
                                fileName.setText(new StringBuffer(fileName.getText().toString()).insert(temp_selection_field, temp_result_value).toString());
                                // Cale la position du curseur à la fin de la variable insérée
                                fileName.setSelection(temp_selection_field + temp_result_value.length());
                            } else {
                                // Ajoute la variable à la suite dans ce cas
                                fileName.setText(fileName.getText().toString() + temp_result_value);
                                fileName.setSelection(fileName.length());
                            }
                        }
                    }
                }
            }
        }
    }
}
