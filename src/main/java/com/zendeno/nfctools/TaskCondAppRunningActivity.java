/*
 * Builds a condition item from an app package name and an include/exclude mode spinner, and
 * returns it to the activity that started this screen. onCreate binds the two widgets and selects
 * mode position 1 by default. loadItem then overwrites both widgets from the launching intent when
 * that intent is an update that carries a hash. The package can be typed, or picked in
 * ChoosePackageActivity, whose result is written into the text field by onActivityResult. On
 * validate, buildTask, buildDescription and buildFields all read the same two widgets, and the
 * caller receives their output in a result intent. On API 21 and above, if verifyLicense passes
 * and usage stats access is missing, a dialog offers to open the matching settings.
 */
package com.zendeno.nfctools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondAppRunningActivity extends BaseActivity {

    /**
     * Sent back as requestType in the result and passed to setTaskType on every resume.
     */
    private static final int taskType = TaskType.TASK_COND_IS_APP_RUNNING.value;

    private EditText packageInput;
    private Spinner modeSpinner;

    /**
     * Both are read from the launching intent in loadItem and echoed back unchanged in the result;
     * itemHash stays null for a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    // Ecouteur sur bouton "Valider"
    public void onValidateButtonClick(View v) {

        // Only the package field is checked, because the spinner always has a position; on empty
        // input a toast is shown and the activity stays open with no result set.
        if (!packageInput.getText().toString().isEmpty()) {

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
                  // requestMode is always 2 from this screen, and itemHash may be null when the
                  // item is new.
                  intent.putExtra("requestMode", 2);
                  intent.putExtra("requestType", taskType);
                  intent.putExtra("itemTask", taskCmd);
                  intent.putExtra("itemDescription", taskDesc);
                  intent.putExtra("itemHash", itemHash);
                  intent.putExtra("itemUpdate", isUpdate);
                  intent.putExtra("itemFields", taskFields);

            // The result must be set before finish so that it is delivered to the caller.
            setResult(Activity.RESULT_OK, intent);
            finish();

            // Called after finish so the screen leaves with the slide-right animation, as on
            // cancel, back and toolbar home.
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
        }
    }

    // Ecouteur sur bouton "Annuler"
    public void onCancelButtonClick(View v) {
        // Cancel carries no data, so the caller gets RESULT_CANCELED with a null intent.
        setResult(Activity.RESULT_CANCELED, null);
        finish();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    private HashMap<String, String> buildFields() {

        HashMap<String, String> fields = new HashMap<>();

        // Récupération des valeurs
        String aPackage = packageInput.getText().toString();
        // The mode is stored as its spinner position in text form, for example "1", which loadItem
        // feeds back through setSpinnerValue.
        String aModeSpinner = String.valueOf(modeSpinner.getSelectedItemPosition());

        // The keys field1 and field2 must match the ones loadItem reads, or edited items open with
        // default values.
        fields.put("field1",aPackage);
        fields.put("field2",aModeSpinner);

        return fields;
    }

    private String buildDescription() {

        String itemDescription = "";

        // Texte des modes
        String excludeText = getString(StringResources.cond_desc_exclude);

        // Texte de description
        String modeDesc = modeSpinner.getSelectedItemPosition() == 1 ? getString(StringResources.cond_desc_include) : excludeText;

        // For package p with mode 1 this gives the title, " : ", p, a line break, then the include
        // text.
        itemDescription = getString(StringResources.task_cond_running_app_title) + " : " + packageInput.getText().toString() + "\n" + modeDesc;

        return itemDescription;
    }

    private String buildTask() {

        String itemTask = "";

        // Code de la tâche
        String app = packageInput.getText().toString();
        String modePos = String.valueOf(modeSpinner.getSelectedItemPosition());

        // Construction de la commande
        itemTask = app + "|" + modePos;

        return itemTask;
    }

    private void loadItem() {

        Intent intent = getIntent();
        // The flag defaults to false when the extra is absent, so a plain launch is treated as a
        // new item.
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Both the flag and the hash are required; otherwise the widgets keep the defaults set in
        // onCreate.
        if (isUpdate && itemHash != null) {

            // Récupération des champs (map)
            @SuppressWarnings("unchecked")
            HashMap<String, String> taskFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            // The field map is null when the extra is absent; in that case nothing is restored.
            if (taskFields != null) {
                ViewValueBinder.setEditTextValue(packageInput, taskFields.get("field1"));
                ViewValueBinder.setSpinnerValue(modeSpinner, taskFields.get("field2"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Affichage de la vue
        setContentView(R.layout.task_cond_app_running);

        // Définition de l'orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Barre d'action personnalisée
        Toolbar actionbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        actionbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(actionbar);

        // Liaison des widgets
        packageInput = (EditText) findViewById(IdResources.myPackage);
        // The widgets must be bound before loadItem runs. The default mode set next is applied
        // first, so a restored value replaces it.
        modeSpinner = (Spinner) findViewById(IdResources.myIncExcSpinner);
        // Mode par défaut
        modeSpinner.setSelection(1);

        // Récupération de l'article envoyé par l'activité appelante
        loadItem();

        // Avertissement si API 21 et plus et si l'accès aux données d'utilisation n'est pas accordé
        if( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && ProfileStore.getInstance().verifyLicense()
                && !ItemSortHelper.hasUsageStatsAccess() ) {
            // Both dialog buttons share one listener instance.
            final DialogInterface.OnClickListener dialogClickListener = TaskCondAppRunningDialogListener.INSTANCE;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(StringResources.warning_usage_stats_message))
                    .setPositiveButton(getString(StringResources.warning_usage_stats_go), dialogClickListener)
                    .setNegativeButton(getString(StringResources.warning_usage_stats_cancel), dialogClickListener)
                    .setIcon(ResourceIds.info_icon)
                    .setTitle(getString(StringResources.warning_usage_stats_title))
                    .show();
        }
    }

    // Usage access warning: the positive button opens the settings, the negative one only closes it
    static void onUsageStatsDialogClick(DialogInterface dialog, int which) {
        // Ouverture des paramètres d'accès aux données d'utilisation
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ItemSortHelper.openUsageStatsSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the task type is set again each time the screen returns to the
        // foreground.
        setTaskType(taskType);
    }

    /** Méthode appelée après l'activité de sélection de l'application */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK the returned packageName replaces the field text, and the cursor is placed
        // after its last character.
        if (resultCode == Activity.RESULT_OK) {
            String message = data.getStringExtra("packageName");
            packageInput.setText(message);
            packageInput.setSelection(message.length());
        }
    }

    // Ouverture de l'activité pour sélectionner l'application
    public void onSelectPackageButtonClick(View v) {
        Intent chooseIntent = new Intent(TaskCondAppRunningActivity.this, ChoosePackageActivity.class);
        // Request code 1; the chosen package comes back through onActivityResult.
        startActivityForResult(chooseIntent, 1);

        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's back arrow goes through onBackPressed, so it uses the same exit
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
