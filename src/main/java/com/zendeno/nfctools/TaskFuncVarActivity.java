/*
 * Builds a task that applies a function, chosen by spinner position, to one or two text inputs and
 * stores the outcome under a variable name. Spinner changes call updateFunctionView, which shows
 * the matching description and hides the second input where the inputRequired table marks it
 * unused for that position. The input fields can receive variable tokens from ChooseVarsActivity,
 * and the output field can receive them from an external picker; onActivityResult routes each
 * token back by its kTargetField key. On validate, validateInputs gates the result.
 * buildTaskString, buildDescription and buildFields then encode the same view state three ways for
 * the caller, and loadExistingItem restores it from keys field1 to field4 when editing.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskFuncVarActivity extends BaseActivity {

    /**
     * Task type code returned as requestType and passed to setTaskType on resume.
     */
    static final private int taskType = TaskType.TASK_MISC_FUNC_VAR.value;

    /**
     * Read from the launching intent by loadExistingItem and sent back unchanged; itemHash stays
     * null for a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    // UI
    private Spinner funcSpinner;
    private TextView descriptionView;
    /**
     * outputField holds only a bare variable name: buildDescription adds the {VAR_ and } wrapper,
     * and onActivityResult strips it from picked variables.
     */
    private EditText input1Field, input2Field, outputField;
    private LinearLayout input2Layout;

    // Array of boolean indicating if input2 is required for each function
    private static final boolean[] inputRequired = {
            true, true, true, true, false, false, false, false,
            false, false, true, true, true, false, false, false,
            false, false, false, false, false, false, true, false,
            false, false, false, false, false, false, false, true,
            true, false, false
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_func_var);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        // Find UI views
        funcSpinner = findViewById(IdResources.funcSpinner);
        descriptionView = findViewById(IdResources.funcDescription);
        input1Field = findViewById(IdResources.myInput1);
        input2Field = findViewById(IdResources.myInput2);
        outputField = findViewById(IdResources.myOutput);
        input2Layout = findViewById(IdResources.layoutInput2);

        // Apply filters to outputField: letters and digits only, upper case
        outputField.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Rejects the whole inserted chunk if any character is not a letter or digit, so
            // pasting "A_B" inserts nothing rather than "AB". Returning null accepts the source as
            // is, and the AllCaps filter that follows then upper-cases it.
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }, new InputFilter.AllCaps()});

        // Listen for spinner selection changes
        funcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the description text and the visibility of the second input in step with
                // the chosen function.
                updateFunctionView();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Load existing item or initialize
        loadExistingItem();
        // Runs after loadExistingItem so the restored spinner position, not the default, decides
        // the description and whether input2 is shown.
        updateFunctionView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three pickers use request code 1, so results are told apart by the kTargetField
        // extra in the returned data rather than by requestCode.
        if (resultCode == RESULT_OK && data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
            String result = data.getStringExtra("kResultValue");
            String target = data.getStringExtra("kTargetField");
            // A value of -1 means no insertion point came back, and the value is appended instead.
            int position = data.getIntExtra("kSelectionField", -1);

            if (result != null && !result.isEmpty() && target != null && !target.isEmpty()) {
                if ("field2".equals(target)) { // Input1
                    if (position != -1) {
                        // Inserts at the caret captured when the picker opened: text "ab" with
                        // position 1 and result "X" gives "aXb" with the caret at 2.
                        input1Field.setText(new StringBuffer(input1Field.getText().toString()).insert(position, result).toString());
                        input1Field.setSelection(position + result.length());
                    } else {
                        input1Field.setText(input1Field.getText().toString() + result);
                        input1Field.setSelection(input1Field.length());
                    }
                }
                // The target keys field2 to field4 match the keys buildFields uses for input1,
                // input2 and output.
                if ("field3".equals(target)) { // Input2
                    if (position != -1) {
                        input2Field.setText(new StringBuffer(input2Field.getText().toString()).insert(position, result).toString());
                        input2Field.setSelection(position + result.length());
                    } else {
                        input2Field.setText(input2Field.getText().toString() + result);
                        input2Field.setSelection(input2Field.length());
                    }
                }
                if ("field4".equals(target)) { // Output
                    if (position != -1) {
                        // For the output, a returned position replaces the whole text instead of
                        // inserting, and the wrapper is removed, so "{VAR_COUNT}" leaves "COUNT".
                        String cleanResult = result.replace("{VAR_", "").replace("}", "");
                        outputField.setText(cleanResult);
                        outputField.setSelection(cleanResult.length());
                    } else {
                        // Without a position, the cleaned name is appended to the text already in
                        // the field.
                        outputField.setText(outputField.getText().toString() + result.replace("{VAR_", "").replace("}", ""));
                        outputField.setSelection(outputField.length());
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Update UI when function selection changes
    private void updateFunctionView() {
        // getSelectedItemPosition returns -1 when nothing is selected; both range checks below
        // then skip, leaving the views as they were.
        int selectedItem = funcSpinner.getSelectedItemPosition();

        // Update description
        String[] descriptions = getResources().getStringArray(ArrayResourceIds.task_func_var_func_descriptions_arrays);
        if (selectedItem >= 0 && selectedItem < descriptions.length) {
            descriptionView.setText(descriptions[selectedItem]);
        }

        // Show/hide input2 based on function type
        if (selectedItem >= 0 && selectedItem < inputRequired.length) {
            // If the spinner has more entries than inputRequired, positions past the table's end
            // leave the visibility unchanged.
            input2Layout.setVisibility(inputRequired[selectedItem] ? View.VISIBLE : View.GONE);
        }
    }

    // Build task string for storage
    private String buildTaskString() {
        int funcId = funcSpinner.getSelectedItemPosition();
        StringBuilder taskBuilder = new StringBuilder();

        // Format is funcId|input1|[input2|]output, for example func 0 with inputs "a|b" and "c"
        // and output "X" gives "0|a&#124;b|c|X". Pipes in inputs are escaped so the separators
        // stay unambiguous. The output needs no escaping because its filter admits only letters
        // and digits.
        taskBuilder.append(funcId).append("|");
        taskBuilder.append(input1Field.getText().toString().replace("|", "&#124;")).append("|");
        // Input2 is written only for functions that require it, so the part count depends on
        // funcId: three parts without input2, four with it.
        if (funcId >= 0 && funcId < inputRequired.length && inputRequired[funcId]) {
            taskBuilder.append(input2Field.getText().toString().replace("|", "&#124;")).append("|");
        }
        taskBuilder.append(outputField.getText().toString());

        return taskBuilder.toString();
    }

    // Build description for UI display
    private String buildDescription() {
        int funcId = funcSpinner.getSelectedItemPosition();
        // Titles come from a resource array indexed by the same spinner position as the
        // descriptions array used in updateFunctionView.
        String[] titles = getResources().getStringArray(ArrayResourceIds.task_func_var_func_titles_arrays);
        StringBuilder description = new StringBuilder();

        if (funcId >= 0 && funcId < titles.length) {
            description.append(getString(StringResources.task_func_title_func)).append(" ").append(titles[funcId]).append("\n");
        }
        description.append(getString(StringResources.task_func_input1_title)).append(" ").append(input1Field.getText().toString()).append("\n");
        if (funcId >= 0 && funcId < inputRequired.length && inputRequired[funcId]) {
            description.append(getString(StringResources.task_func_input2_title)).append(" ").append(input2Field.getText().toString()).append("\n");
        }
        // The output appears as {VAR_NAME}, the same wrapper onActivityResult strips when a
        // variable is picked for this field.
        description.append(getString(StringResources.task_func_output_title)).append(" {VAR_").append(outputField.getText().toString()).append("}");

        return description.toString();
    }

    // Fill fields from existing item
    private void loadExistingItem() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Fields are restored only when both the update flag and a hash are present; a new item
        // keeps the layout defaults.
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                // field1 holds the spinner position as decimal text, as written by buildFields
                // with String.valueOf.
                ViewValueBinder.setSpinnerValue(funcSpinner, fields.get("field1"));
                ViewValueBinder.setEditTextValue(input1Field, fields.get("field2"));
                ViewValueBinder.setEditTextValue(input2Field, fields.get("field3"));
                ViewValueBinder.setEditTextValue(outputField, fields.get("field4"));
            }
        }
    }

    // Build fields for storage
    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(funcSpinner.getSelectedItemPosition()));
        fields.put("field2", input1Field.getText().toString());
        // Input2 is stored even when it is hidden, so reopening the item and switching to a
        // two-input function brings its old text back.
        fields.put("field3", input2Field.getText().toString());
        fields.put("field4", outputField.getText().toString());
        return fields;
    }

    // Validate inputs
    private boolean validateInputs() {
        int funcId = funcSpinner.getSelectedItemPosition();
        String input1 = input1Field.getText().toString();
        String input2 = input2Field.getText().toString();
        String output = outputField.getText().toString();

        // The checks run in order: an empty input1 or output, then a spinner position outside
        // inputRequired, then a missing input2 only for functions that need it. The first failure
        // shows its toast and returns false.
        if (input1.isEmpty() || output.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return false;
        }
        if (funcId < 0 || funcId >= inputRequired.length) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
            return false;
        }
        if (inputRequired[funcId] && input2.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
            return false;
        }
        return true;
    }

    /*
     * onClick Handlers
     */

    public void onSelectVarsButtonClick1(View view) {
        // Passes input1's caret so the returned variable is inserted there; request code 1 is
        // shared with the other pickers.
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field2");
        intent.putExtra("kSelectionField", input1Field.getSelectionStart());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick2(View view) {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field3");
        intent.putExtra("kSelectionField", input2Field.getSelectionStart());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onSelectVarsButtonClick3(View view) {
        int error;
        // The first action is used when ProfileStore reports a verified license; otherwise the
        // second action is tried only if its package is installed. The error string picked on each
        // failure path is shown once after the branches.
        if (ProfileStore.getInstance().verifyLicense()) {
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.SELECT_USER_VARIABLE");
            try {
                intent.putExtra("kTargetField", "field4");
                intent.putExtra("kSelectionField", outputField.getSelectionStart());
                // startActivityForResult throws when no activity handles the action, which falls
                // through to the error toast below.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                return;
            } catch (Exception e) {
                error = StringResources.error;
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            Intent intent = new Intent();
            intent.setAction("com.zendeno.apps.nfctasks.se.SELECT_USER_VARIABLE");
            try {
                intent.putExtra("kTargetField", "field4");
                intent.putExtra("kSelectionField", outputField.getSelectionStart());
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                return;
            } catch (Exception e) {
                error = StringResources.need_update_nfctasks;
            }
        } else {
            error = StringResources.need_nfctasks;
        }

        ToastUtils.showToastOnUiThread(this, getString(error));
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        // validateInputs shows its own toast on failure, so nothing else happens here when it
        // returns false.
        if (validateInputs()) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            // itemTask is the pipe-delimited string, itemDescription is the multi-line display
            // text, and itemFields is the raw view state used to reopen the editor.
            intent.putExtra("itemTask", buildTaskString());
            intent.putExtra("itemDescription", buildDescription());
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", isUpdate);
            intent.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

}
