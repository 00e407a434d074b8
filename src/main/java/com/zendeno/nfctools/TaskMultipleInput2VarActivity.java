/*
 * Builds a task that asks the user a question and stores the chosen answer in a named variable.
 * The screen holds a growing list of answer rows, each a name/value pair of EditTexts, and
 * answerRows mirrors the rows shown in answersLayout. On validate, buildTaskValue checks every
 * input and serializes the question, the variable and the encoded answers joined by "|", also
 * writing the answer string into parametersEdit. buildFields then saves all three text fields, so
 * that a later edit can restore them: loadExtras refills the fields and parseParameters turns the
 * stored answer string back into rows. Two picker buttons open variable-selection screens, and
 * onActivityResult routes their result into the question or variable field.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.core.ProfileStore;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskMultipleInput2VarActivity extends BaseActivity {

    private EditText questionEdit = null;
    private LinearLayout answersLayout = null;
    /**
     * One map per answer row, keyed "ANSWER_NAME" and "ANSWER_VALUE", in the order the rows were
     * added. buildTaskValue and buildDescription iterate it, so it must stay in step with the row
     * views inside answersLayout.
     */
    private ArrayList<HashMap<String, EditText>> answerRows = null;
    private EditText varEdit = null;
    /**
     * Holds the encoded answer string in the form "name=value;name=value;". parseParameters
     * rebuilds the rows from it, and buildTaskValue overwrites it on each validate.
     */
    private EditText parametersEdit = null;

    private boolean updateMode = false;
    private String itemHash = null;

    private static final int taskType = TaskType.TASK_MISC_MULTIPLE_INPUT_TO_VAR.value;

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_multiple_input2var);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar my_toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        my_toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(my_toolbar);

        // Get handle to views
        questionEdit = (EditText)findViewById(IdResources.myQuestion);
        parametersEdit = (EditText)findViewById(IdResources.myParameters);
        answersLayout = (LinearLayout)findViewById(IdResources.myAnswers);
        answerRows = new ArrayList<HashMap<String, EditText>>();
        varEdit = (EditText)findViewById(IdResources.myVar);

        // Properties : only letters and digits, upper case
        varEdit.setFilters(new InputFilter[]{ (source, start, end, dest, dstart, dend) -> {
            // If any inserted character is not a letter or digit, the whole inserted run is
            // rejected. Pasting "my var" therefore adds nothing, while typing "a" passes this
            // filter and AllCaps turns it into "A".
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            // Returning null accepts the source as is, leaving the upper-casing to the next
            // filter.
            return null;
        }, new InputFilter.AllCaps() });

        // loadExtras must fill parametersEdit before parseParameters reads it. An empty answer
        // string adds no rows.
        loadExtras(); // Important : read ALL extras from the intent

        parseParameters();
    }

    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        setTaskType(taskType);
    }

    /** Manage "Up" button on the action bar */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Called when a button is clicked (the button is specified by the android:onClick attribute in the layout file)
     */
    public void onCancelButtonClick(View view) {
        // Pas la peine d'aller plus loin
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Called when a button is clicked (the button is specified by the android:onClick attribute in the layout file)
     */
    public void onValidateButtonClick(View view) {
        // Build the value of the task
        String params = buildTaskValue();

        // buildTaskValue has already shown its own toast when it returns null, so the screen
        // simply stays open for correction.
        if(params != null) {

            // Build the description of the task
            String description = buildDescription();

            // Send result to caller (the activity that generated intent)
            Intent mResultIntent = new Intent();

            mResultIntent.putExtra("requestMode", 2);
            mResultIntent.putExtra("requestType", taskType);
            mResultIntent.putExtra("itemTask", params);
            mResultIntent.putExtra("itemDescription", description);
            mResultIntent.putExtra("itemHash", itemHash);
            mResultIntent.putExtra("itemUpdate", updateMode);
            // buildFields runs after buildTaskValue, so field3 holds the answer string just
            // written into parametersEdit rather than an older one.
            mResultIntent.putExtra("itemFields", buildFields());

            this.setResult(RESULT_OK, mResultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Both picker launches use request code 1, so the result is routed by the kTargetField
        // extra in the returned intent, not by requestCode.
        if (resultCode == RESULT_OK) {

            if(intent.hasExtra("kTargetField") && intent.hasExtra("kResultValue"))
            {
                String resultValue = intent.getStringExtra("kResultValue");
                String targetField = intent.getStringExtra("kTargetField");
                int selectionField = intent.getIntExtra("kSelectionField", -1);

                if(resultValue != null && !resultValue.isEmpty() && targetField != null && !targetField.isEmpty()) {

                    // For the question, kSelectionField is the cursor offset sent at launch, and
                    // the value is inserted there with the cursor moved past it. Text "Hi !" with
                    // offset 3 and value "{VAR_X}" gives "Hi {VAR_X}!" with the cursor at 10.
                    // Without an offset, the value is appended at the end.
                    if("field1".equals(targetField)) {
                        if(selectionField != -1) {
                            questionEdit.setText(new StringBuffer(questionEdit.getText().toString()).insert(selectionField, resultValue).toString());
                            questionEdit.setSelection(selectionField+resultValue.length());
                        } else {
                            String questionTemp = questionEdit.getText().toString() + resultValue;
                            questionEdit.setText(questionTemp);
                            questionEdit.setSelection(questionEdit.length());
                        }
                    }

                    if("field2".equals(targetField)) {
                        if(selectionField != -1) {
                            // The variable field keeps only the bare name, so a returned
                            // "{VAR_COUNT}" becomes "COUNT". Both branches produce the same text,
                            // and the offset plays no part here.
                            String varTemp = resultValue.replace("{VAR_","").replace("}","") ;
                            varEdit.setText(varTemp);
                            varEdit.setSelection(varTemp.length());
                        } else {
                            varEdit.setText(resultValue.replace("{VAR_","").replace("}",""));
                            varEdit.setSelection(varEdit.length());
                        }
                    }
                }
            }
        }
    }

    private void loadExtras(){
        final Intent intent = getIntent();

        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Restores only for an update that carries a hash. field1, field2 and field3 map to the
        // question, the variable and the encoded answer string.
        if (updateMode && itemHash != null) {

            final HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            if (fields != null) {
                ViewValueBinder.setEditTextValue(questionEdit, fields.get("field1"));
                ViewValueBinder.setEditTextValue(varEdit, fields.get("field2"));
                ViewValueBinder.setEditTextValue(parametersEdit, fields.get("field3"));
            }
        }
    }

    /**
     * These keys must match the ones loadExtras reads back.
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", questionEdit.getText().toString());
        fields.put("field2", varEdit.getText().toString());
        fields.put("field3", parametersEdit.getText().toString());
        return fields;
    }


    /**
     * Returns null after a toast when the question or variable is empty, when any row has an empty
     * name or value, or when there are no rows. Otherwise it returns
     * "question|VAR|name=value;...". Question "Size?", variable "SIZE" and one row S=1 give
     * "Size?|SIZE|S=1;". Only the answer names and values are encoded; the question and variable
     * go in as typed.
     */
    private String buildTaskValue(){

        String taskValue = "";
        String questionValue = "";
        String varValue = "";
        String answers = "";

        questionValue = questionEdit.getText().toString();
        varValue = varEdit.getText().toString();

        if(questionValue.isEmpty() || varValue.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return null;
        }

        taskValue += questionValue;
        taskValue += "|" + varValue;

        if(!answerRows.isEmpty()) {
            for (HashMap<String, EditText> uRow : answerRows) {
                String strAnswerName = uRow.get("ANSWER_NAME").getText().toString();
                String strAnswerValue = uRow.get("ANSWER_VALUE").getText().toString();

                if(strAnswerName.isEmpty() || strAnswerValue.isEmpty()) {
                    // Error (Parameter name or value is missing)
                    ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
                    return null;
                } else {
                    // "|", "=" and ";" separate the parts of the task string, so they are
                    // percent-encoded inside names and values. A name "a=b" becomes "a%3Db".
                    strAnswerName = strAnswerName.replace("|", Uri.encode("|"));
                    strAnswerName = strAnswerName.replace("=", Uri.encode("="));
                    strAnswerName = strAnswerName.replace(";", Uri.encode(";"));

                    strAnswerValue = strAnswerValue.replace("|", Uri.encode("|"));
                    strAnswerValue = strAnswerValue.replace("=", Uri.encode("="));
                    strAnswerValue = strAnswerValue.replace(";", Uri.encode(";"));

                    answers += strAnswerName + "=" + strAnswerValue + ";";
                }
            }
            // Writing the string back keeps parametersEdit in the exact form parseParameters
            // expects.
            parametersEdit.setText(answers);
            taskValue += "|" + answers;

        } else {
            // With no rows, the stored answer string is cleared before the method fails.
            parametersEdit.setText("");
            ToastUtils.showToastOnUiThread(this, getString(StringResources.task_multiple_input2var_error_no_answer));
            return null;
        }

        return taskValue;
    }

    /**
     * Produces a multi-line summary: the question, the variable shown as "{VAR_name}", then one
     * line per row with the name and value as typed, unencoded. It does no checks of its own and
     * is only called after buildTaskValue has succeeded.
     */
    private String buildDescription(){

        String descriptionText = getString(StringResources.task_multiple_input2var_question) + " ";
        descriptionText += questionEdit.getText().toString() + "\n";
        descriptionText += getString(StringResources.task_multiple_input2var_varname) + " {VAR_" + varEdit.getText().toString() + "}";

        if(!answerRows.isEmpty()) {

            descriptionText += "\n" + getString(StringResources.task_multiple_input2var_answers);

            for (HashMap<String, EditText> uRow : answerRows) {

                String strAnswerName = uRow.get("ANSWER_NAME").getText().toString();
                String strAnswerValue = uRow.get("ANSWER_VALUE").getText().toString();

                descriptionText += "\n";
                descriptionText += getString(StringResources.answer_name) + " " + strAnswerName + " / ";
                descriptionText += getString(StringResources.answer_value) + " " + strAnswerValue;
            }
        }

        return descriptionText;
    }

    /**
     * Reverses the answer encoding by splitting on ";" and then on "=". Only pieces that split
     * into exactly two parts become rows, after both parts are percent-decoded. "a=1;b%3D=2;"
     * gives rows a/1 and b=/2, while a string with no ";" at all, such as "a=1", yields no rows.
     */
    private void parseParameters() {

        Editable userTaskParams = parametersEdit.getText();
        String userTaskParamsValue = userTaskParams.toString();

        if (!userTaskParamsValue.isEmpty()) {

            if (userTaskParamsValue.contains(";")) {

                String userTaskParamsArray[] = userTaskParamsValue.split(";");

                // Browse parameters String Array
                for (String userParams : userTaskParamsArray) {

                    // Check for valid parameter (must have name and value)
                    if (!userParams.isEmpty() && userParams.contains("=")) {

                        String userParamsEach[] = userParams.split("=");

                        if (userParamsEach.length == 2) {

                            // Extract parameter name and value
                            userParamsEach[0] = Uri.decode(userParamsEach[0]);
                            userParamsEach[1] = Uri.decode(userParamsEach[1]);

                            // Add a new row in the view
                            addAnswer(userParamsEach[0], userParamsEach[1]);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds an empty row for the user to fill in.
     */
    public void onAddParamsButtonClick(View v) {
        // Add a new row in the view
        addAnswer(null, null);
    }

    /**
     * Inflates one answer row, prefills whichever values are non-null, registers its two EditTexts
     * in answerRows and tags the remove button with the row layout. That tag is how
     * onRemoveButtonClick later finds the row.
     */
    public void addAnswer(String strAnswerName, String strAnswerValue){

        // Inflate the layout for this row
        LinearLayout answersRowLayout = (LinearLayout)View.inflate(this, R.layout.answer_item, null);

        // Get handle to views
        EditText answerNameEdit = (EditText)answersRowLayout.findViewById(IdResources.myName);
        EditText answerValueEdit = (EditText)answersRowLayout.findViewById(IdResources.myValue);
        Button removeButton = (Button)answersRowLayout.findViewById(IdResources.myRemoveButton);

        // Set default values
        if(strAnswerName != null) {
            answerNameEdit.setText(strAnswerName);
        }
        if(strAnswerValue != null) {
            answerValueEdit.setText(strAnswerValue);
        }

        // Add edit text to the row
        HashMap<String, EditText> dicFields = new HashMap<String, EditText>();
        dicFields.put("ANSWER_NAME", answerNameEdit);
        dicFields.put("ANSWER_VALUE", answerValueEdit);
        answerRows.add(dicFields);

        // Store the row in the Button View
        removeButton.setTag(answersRowLayout);

        // Add this row to the layout
        answersLayout.addView(answersRowLayout);
    }

    /**
     * Gets the row from the tag set in addAnswer. A freshly built map can remove the stored one
     * because HashMap equality compares entries, and it holds the same EditText instances. The
     * list entry and the view are removed together, keeping both in step.
     */
    public void onRemoveButtonClick(View v){
        // Retrieve row from the Button View
        LinearLayout targetValue = (LinearLayout) v.getTag();
        // The row's parent is the container it was added to in addAnswer.
        ViewGroup uTempRow = (ViewGroup)targetValue.getParent();
        // Retrieve EditText views from the targetValue
        EditText answerNameEdit = (EditText)targetValue.findViewById(IdResources.myName);
        EditText answerValueEdit = (EditText)targetValue.findViewById(IdResources.myValue);
        // Remove the row from the arrays of rows
        HashMap<String, EditText> dicFields = new HashMap<String, EditText>();
        dicFields.put("ANSWER_NAME", answerNameEdit);
        dicFields.put("ANSWER_VALUE", answerValueEdit);
        answerRows.remove(dicFields);
        // Remove the row from the parent view
        uTempRow.removeView(targetValue);
    }

    /**
     * Sends the question's cursor position so the chosen value can be inserted there when the
     * picker returns.
     */
    public void onSelectVarsButtonClick1(View v) {
        // Intent : Start activity to choose an objet in order to use one of them as a Task value
        Intent chooseVarsIntent = new Intent(this, ChooseVarsActivity.class);
        chooseVarsIntent.putExtra("kTargetField", "field1");
        chooseVarsIntent.putExtra("kSelectionField", questionEdit.getSelectionStart());
        startActivityForResult(chooseVarsIntent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View v) {
        // The variable picker lives in an external app. The first action is used when that app is
        // reported installed; otherwise the second action is used if its package is present. When
        // neither is available, a toast explains what is missing.
        if(ProfileStore.getInstance().isDroidAutomationInstalled()) {
            // Intent : Start activity to choose an objet in order to use one of them as a Task value
            Intent chooseVarsIntent = new Intent();
            chooseVarsIntent.setAction("com.zendeno.apps.droidautomation.SELECT_USER_VARIABLE");
            try {
                chooseVarsIntent.putExtra("kTargetField", "field2");
                chooseVarsIntent.putExtra("kSelectionField", varEdit.getSelectionStart());
                startActivityForResult(chooseVarsIntent, 1);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            } catch (Exception e) {
                // startActivityForResult throws ActivityNotFoundException when nothing handles the
                // action. It is caught here and reported by toast instead of ending the activity.
                ToastUtils.showToastOnUiThread(this, getString(StringResources.error));
            }
        } else {
            // Appel de la selection des variables de NFC Tasks
            if(ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
                Intent chooseVarsIntent = new Intent();
                chooseVarsIntent.setAction("com.zendeno.apps.nfctasks.se.SELECT_USER_VARIABLE");
                try {
                    chooseVarsIntent.putExtra("kTargetField", "field2");
                    chooseVarsIntent.putExtra("kSelectionField", varEdit.getSelectionStart());
                    startActivityForResult(chooseVarsIntent, 1);
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                } catch (Exception e) {
                    // Here the app is installed but its action could not be started, so the toast
                    // asks for an update.
                    ToastUtils.showToastOnUiThread(this, getString(StringResources.need_update_nfctasks));
                }
            } else {
                ToastUtils.showToastOnUiThread(this, getString(StringResources.need_nfctasks));
            }
        }
    }
}
