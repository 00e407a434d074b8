/*
 * Edits one HTTP REST task made of a request, a method chosen from a spinner, body data, a target
 * variable name and a wait flag. onCreate binds the views, limits what the variable box accepts,
 * and pre-fills them when the launching intent marks an update. The picker buttons open other
 * activities with the target field key and cursor position, and onActivityResult writes the
 * returned value into the matching box. Validating returns a pipe-joined task string, a readable
 * description and a field map, while cancelling returns RESULT_CANCELED.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskHttpRestActivity extends BaseActivity {

    /**
     * Task type code, sent back in the validation result and handed to setTaskType on every
     * resume.
     */
    private static final int requestType = TaskType.TASK_NETWORK_HTTP_REST.value;

    private EditText requestInput;
    private Spinner methodSpinner;
    private EditText dataInput;
    private EditText variableInput;
    private CheckBox waitCheckBox;

    /**
     * Both update fields are set only by loadItemFields from the launching intent and are returned
     * unchanged on validation, so the caller can tell an edit from a new task.
     */
    private boolean itemUpdate = false;
    private String itemHash =null;


    /**
     * Keys field1 to field5 must match the ones loadItemFields reads back; field2 holds the
     * spinner position as text and field5 holds "true" or "false", unlike the "1"/"0" used in
     * buildTask.
     */
    private HashMap<String,String> buildFields(){
        HashMap<String,String> itemFields = new HashMap<String,String>();
        itemFields.put("field1",requestInput.getText().toString());
        itemFields.put("field2",String.valueOf(methodSpinner.getSelectedItemPosition()));
        itemFields.put("field3",dataInput.getText().toString());
        itemFields.put("field4",variableInput.getText().toString());
        itemFields.put("field5",String.valueOf(waitCheckBox.isChecked()));
        return itemFields;
    }

    private String buildTask(){
        // Get our fields
        String fieldRequest = requestInput.getText().toString();
        // Pipes typed by the user would split the record, so they are swapped for "{#^]"; "a|b"
        // becomes "a{#^]b".
        fieldRequest = fieldRequest.replace("|","{#^]");

        String fieldMethod = String.valueOf(methodSpinner.getSelectedItemPosition());

        String fieldData = dataInput.getText().toString();
        fieldData = fieldData.replace("|","{#^]");

        // Not escaped; the input filter set in onCreate drops typed text holding any
        // non-alphanumeric character, so a typed pipe never reaches this box.
        String fieldVariable = variableInput.getText().toString();


        String fieldWait = waitCheckBox.isChecked() ? "1" : "0";

        String dataString = fieldRequest;
        dataString += "|" + fieldMethod;
        dataString += "|" + fieldData;
        dataString += "|" + fieldVariable;
        dataString += "|" + fieldWait;


        return dataString;
    }

    private String buildDescription()
    {

        String descriptionValue;

        String fieldRequest = requestInput.getText().toString();
        String[] methodArray = getResources().getStringArray(R.array.task_http_rest_method_array);
        // The spinner position indexes the method names resource array, so both must list the
        // methods in the same order.
        String fieldMethod = methodArray[methodSpinner.getSelectedItemPosition()];
        String fieldData = dataInput.getText().toString();
        String fieldVariable = variableInput.getText().toString();
        boolean fieldWait = waitCheckBox.isChecked();

        descriptionValue = fieldRequest + "\n" + getString(R.string.task_http_rest_method)+" "+fieldMethod;

        // Data, variable and wait lines are appended only when filled or checked, so a bare task
        // shows just the request and method lines.
        if (!fieldData.isEmpty())
        {
            descriptionValue += "\n" + getString(R.string.task_http_rest_data_not_empty) +" "+fieldData;
        }

        if (!fieldVariable.isEmpty())
        {
            // The variable is shown wrapped as {VAR_NAME}, the same wrapper onActivityResult
            // strips from picked values.
            descriptionValue += "\n" + getString(R.string.task_http_rest_to_variable_varname_not_empty) +" {VAR_"+fieldVariable+"}";
        }

        if (fieldWait)
        {
            descriptionValue += "\n" + getString(R.string.task_http_rest_wait);
        }


        return descriptionValue;
    }

    private void loadItemFields() {

        Intent currentIntent = getIntent();
        itemUpdate = currentIntent.getBooleanExtra("itemUpdate",false);
        itemHash = currentIntent.getStringExtra("itemHash");
        // Pre-filling needs both the update flag and a hash; otherwise every view keeps its layout
        // default.
        if (itemUpdate == true && itemHash != null)
        {
            // A missing map leaves the views at their defaults rather than failing.
            HashMap<String,String> itemFields = (HashMap<String,String>) currentIntent.getSerializableExtra("itemFields");
            if (itemFields != null)
            {
                ViewValueBinder.setEditTextValue(requestInput,itemFields.get("field1"));
                ViewValueBinder.setSpinnerValue(methodSpinner,itemFields.get("field2"));
                ViewValueBinder.setEditTextValue(dataInput,itemFields.get("field3"));
                ViewValueBinder.setEditTextValue(variableInput,itemFields.get("field4"));
                ViewValueBinder.setCheckBoxValue(waitCheckBox,itemFields.get("field5"));
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent callIntent) {

        super.onActivityResult(requestCode, resultCode, callIntent);

        if (resultCode == RESULT_OK)
        {

            if (callIntent.hasExtra("kTargetField") && callIntent.hasExtra("kResultValue"))
            {
                String resultValue = callIntent.getStringExtra("kResultValue");
                String resultTarget = callIntent.getStringExtra("kTargetField");
                int resultSelection = callIntent.getIntExtra("kSelectionField",-1);

                // Empty values or targets are ignored, so a picker returning nothing leaves the
                // boxes untouched.
                if (resultValue != null && !resultValue.isEmpty()
                        && resultTarget != null && !resultTarget.isEmpty())
                {

                    // The target key, not the request code, chooses the box, since every picker
                    // uses request code 1.
                    if ("field1".equals(resultTarget))
                    {
                        // -1 is the getIntExtra default, meaning no cursor position came back, so
                        // the value is appended instead; with "abc", selection 1 and value "{X}"
                        // the text becomes "a{X}bc" with the cursor at 4.
                        if(resultSelection != -1) {
                            requestInput.setText(new StringBuffer(requestInput.getText().toString())
                                    .insert(resultSelection,resultValue).toString());
                            requestInput.setSelection(resultSelection + resultValue.length());
                        }
                        else {
                            String tempValue = requestInput.getText().toString() + resultValue;
                            requestInput.setText(tempValue);
                            requestInput.setSelection(requestInput.length());
                        }
                    }

                    if ("field3".equals(resultTarget))
                    {
                        if(resultSelection != -1) {
                            dataInput.setText(new StringBuffer(dataInput.getText().toString())
                                    .insert(resultSelection, resultValue).toString());
                            dataInput.setSelection(resultSelection + resultValue.length());
                        }
                        else {
                            String tempValue = dataInput.getText().toString() + resultValue;
                            dataInput.setText(tempValue);
                            dataInput.setSelection(dataInput.length());
                        }
                    }

                    // The variable box is replaced rather than inserted into, and the wrapper is
                    // stripped so only the bare name stays; "{VAR_RESULT}" becomes "RESULT".
                    if ("field4".equals(resultTarget))
                    {
                        if(resultSelection != -1) {
                            String newresultValue = resultValue.replace("{VAR_","")
                                    .replace("}","");
                            variableInput.setText(newresultValue);
                            variableInput.setSelection(newresultValue.length());
                        }
                        else {
                            variableInput.setText(resultValue.replace("{VAR_","").replace("}",""));
                            variableInput.setSelection(variableInput.length());
                        }
                    }

                }
            }

        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // On utilise notre propres animations lors de la fermeture de l'activité
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }


    /**
     * Returns no intent, so the caller receives RESULT_CANCELED with null data.
     */
    public void onCancelButtonClick(View v) {

        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_http_rest);

        // Force set orientation
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(toolbar);

        // Current layout
        requestInput = (EditText) findViewById(R.id.my_request);
        methodSpinner = (Spinner) findViewById(R.id.method_spinner);
        dataInput = (EditText) findViewById(R.id.my_data);
        variableInput = (EditText) findViewById(R.id.my_variable);
        waitCheckBox = (CheckBox) findViewById(R.id.wait_checkbox);

        // Modify Edittext behavior: letters and digits only, upper-cased
        variableInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }, new InputFilter.AllCaps()});

        // Must run after the findViewById calls, since it writes into those views.
        loadItemFields();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar arrow goes through onBackPressed so it closes with the same slide
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        setTaskType(requestType);
    }


    public void onSelectVarsButtonClick1(View v) {

        Intent chooseVarsActivity = new Intent(TaskHttpRestActivity.this,ChooseVarsActivity.class);
        chooseVarsActivity.putExtra("kTargetField","field1");
        // The cursor position lets onActivityResult insert the picked variable where the user was
        // typing.
        chooseVarsActivity.putExtra("kSelectionField", requestInput.getSelectionStart());
        startActivityForResult(chooseVarsActivity, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }


    public void onSelectVarsButtonClick2(View v) {

        Intent chooseVarsActivity = new Intent(TaskHttpRestActivity.this,ChooseVarsActivity.class);
        chooseVarsActivity.putExtra("kTargetField","field3");
        chooseVarsActivity.putExtra("kSelectionField", dataInput.getSelectionStart());
        startActivityForResult(chooseVarsActivity, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }


    public void onSelectVarsButtonClick3(View v) {

        // Set by any failure branch and shown once as a toast at the end.
        String errorMessage = null;
        // Utilise droidautomation en priorité

        boolean isDroidAutomationAvailable = ProfileStore.getInstance().isDroidAutomationInstalled();

        // The droidautomation variable picker is tried first, the nfctasks one second, and an
        // error message is shown when neither is installed.
        if (isDroidAutomationAvailable) {
            Intent selectUserVarIntent = new Intent();
            selectUserVarIntent.setAction("com.zendeno.apps.droidautomation.SELECT_USER_VARIABLE");
            try {
                selectUserVarIntent.putExtra("kTargetField", "field4");
                selectUserVarIntent.putExtra("kSelectionField", variableInput.getSelectionStart());
                startActivityForResult(selectUserVarIntent, 1);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            } catch (Exception e) {
                errorMessage = getString(R.string.error);
            }
        } else {

            boolean isNfcTasksAvailable = ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se");

            if (isNfcTasksAvailable) {
                Intent selectUserVarNfcTasksIntent = new Intent();
                selectUserVarNfcTasksIntent.setAction("com.zendeno.apps.nfctasks.se.SELECT_USER_VARIABLE");

                try {
                    selectUserVarNfcTasksIntent.putExtra("kTargetField", "field4");
                    selectUserVarNfcTasksIntent.putExtra("kSelectionField", variableInput.getSelectionStart());
                    startActivityForResult(selectUserVarNfcTasksIntent, 1);
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                } catch (Exception e) {
                    // Here the app is installed but the action could not be started, so the
                    // message asks for an update rather than an install.
                    errorMessage = getString(R.string.need_update_nfctasks);
                }
            } else {
                errorMessage = getString(R.string.need_nfctasks);
            }
        }
        if (errorMessage != null)
        {
            ToastUtils.showToastOnUiThread(TaskHttpRestActivity.this,errorMessage);
        }
    }


    public void onValidateButtonClick(View v) {

        // Check fields
        String fieldRequest = requestInput.getText().toString();

        // Only the request is required; the data and variable may be empty.
        if (!fieldRequest.isEmpty())
        {

            Intent mIntent = new Intent();

            mIntent.putExtra("requestMode", 2);
            mIntent.putExtra("requestType", requestType); // Request type
            mIntent.putExtra("itemTask", buildTask()); // Task
            mIntent.putExtra("itemDescription", buildDescription()); // Description
            // Null for a new task, since itemHash is set only from the launching intent.
            mIntent.putExtra("itemHash", itemHash); // Task Hash if update
            mIntent.putExtra("itemUpdate",itemUpdate); // Update :D
            // The field map comes back in a later update intent, where loadItemFields uses it to
            // pre-fill this screen.
            mIntent.putExtra("itemFields",buildFields()); // Data for update this task

            setResult(RESULT_OK, mIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        }
        else
        {
            ToastUtils.showToastOnUiThread(TaskHttpRestActivity.this,getString(R.string.err_some_fields_are_empty));
        }

    }


}
