/*
 * Lets the user set up a search task by picking a search engine from a spinner and typing a
 * keyword, and returns it to the caller as an activity result. onCreate binds the views, then
 * restoreFields refills them when the launching intent marks an edit. onSelectVarsButtonClick1 and
 * onActivityResult share request code 2 to insert a variable chosen in ChooseVarsActivity into the
 * keyword. onValidateButtonClick builds the task string and description and finishes with
 * RESULT_OK, while cancel finishes with RESULT_CANCELED.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskSearchActivity extends BaseActivity {

    /**
     * Task type code sent back as "requestType" and passed to setTaskType on every resume.
     */
    private static final int taskType = TaskType.TASK_MISC_SEARCH.value;

    private EditText keywordEdit;
    private Spinner engineSpinner;
    /**
     * Read from the launching intent and echoed back unchanged in the result, so the caller gets
     * back the same update flag and hash it sent.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Stores the spinner index as a decimal string under field1 and the keyword under field2;
     * restoreFields reads the same keys, so renaming one breaks reloading an edited task.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", String.valueOf(engineSpinner.getSelectedItemPosition()));
        fields.put("field2", keywordEdit.getText().toString());
        return fields;
    }

    private void restoreFields() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        // Fields are restored only when both the update flag and a hash are present, so a new task
        // opens with the layout's default values.
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) i.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setSpinnerValue(engineSpinner, fields.get("field1"));
                ViewValueBinder.setEditTextValue(keywordEdit, fields.get("field2"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one used by onSelectVarsButtonClick1; any other code or a
        // cancelled chooser leaves the keyword untouched.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
                String value = data.getStringExtra("kResultValue");
                String field = data.getStringExtra("kTargetField");
                int selectionField = data.getIntExtra("kSelectionField", -1);
                // An empty or missing value or target field is ignored, and only a field2 target
                // is handled. A selection index of -1, which getSelectionStart also returns when
                // the field has no cursor, means append.
                if (value != null && !value.isEmpty() && field != null && !field.isEmpty()) {
                    if ("field2".equals(field)) {
                        // Insert the chosen variable at the cursor, or append it
                        if (selectionField != -1) {
                            // Example: text "foo bar", selection 4 and value "X" give "foo Xbar",
                            // and the caret moves to 5, just after the inserted value.
                            keywordEdit.setText(new StringBuffer(keywordEdit.getText().toString()).insert(selectionField, value).toString());
                            keywordEdit.setSelection(selectionField + value.length());
                        } else {
                            // Append path: the value goes at the end and the caret is placed after
                            // the last character.
                            String text = keywordEdit.getText().toString() + value;
                            keywordEdit.setText(text);
                            keywordEdit.setSelection(keywordEdit.length());
                        }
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

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_search);
        // Orientation comes from ProfileStore's saved preference each time the activity is
        // created.
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        keywordEdit = (EditText) findViewById(IdResources.myKeyword);
        engineSpinner = (Spinner) findViewById(IdResources.searchEngineSpinner);
        // Must run after the findViewById calls, because it writes into keywordEdit and
        // engineSpinner.
        restoreFields();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    public void onSelectVarsButtonClick1(View v) {
        Intent i = new Intent(this, ChooseVarsActivity.class);
        i.putExtra("kTargetField", "field2");
        // Sends the cursor position so the returned variable can be inserted there rather than
        // appended.
        i.putExtra("kSelectionField", keywordEdit.getSelectionStart());
        startActivityForResult(i, 2);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View v) {
        int errorMsgId;
        String k = keywordEdit.getText().toString();
        if (!k.isEmpty()) {
            try {
                String description;
                String task;
                int pos = engineSpinner.getSelectedItemPosition();
                // The spinner position indexes the engine name array. Example: position 1 and
                // keyword "cats" give the description "<entry 1> : cats" and the task "1|cats".
                description = getResources().getStringArray(ArrayResourceIds.record_search_engine_arrays)[pos];
                description += " : " + k;
                task = String.valueOf(pos) + "|" + k;
                Intent i = new Intent();
                i.putExtra("requestMode", 2);
                i.putExtra("requestType", taskType);
                i.putExtra("itemTask", task);
                i.putExtra("itemDescription", description);
                i.putExtra("itemHash", itemHash);
                i.putExtra("itemUpdate", isUpdate);
                i.putExtra("itemFields", collectFields());
                setResult(RESULT_OK, i);
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                return;
            } catch (Exception e) {
                errorMsgId = StringResources.err_some_fields_are_incorrect;
            }
        } else {
            // An empty keyword is rejected before anything is built.
            errorMsgId = StringResources.err_some_fields_are_empty;
        }
        ToastUtils.showToastOnUiThread(this, getString(errorMsgId));
    }
}
