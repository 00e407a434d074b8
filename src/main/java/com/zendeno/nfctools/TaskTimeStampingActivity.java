/*
 * Edits one free-text value and returns it as a task entry to the activity that started this
 * screen. onCreate inflates the layout, applies the profile's screen orientation and sets up the
 * toolbar. It then calls loadItem, which fills the text box when the screen was opened to update
 * an existing item. The variable button opens ChooseVarsActivity with the target field and cursor
 * position, and onActivityResult inserts the returned name there. Validate sends the text back,
 * together with the item hash, the update flag and a field map, then finishes; if the text is
 * empty it shows a toast instead.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskTimeStampingActivity extends BaseActivity {
    /**
     * Type code sent back as requestType and passed to the base class on every resume.
     */
    private static final int taskType = TaskType.TASK_MISC_TIMESTAMPING.value;

    private EditText inputField;
    /**
     * Both values come from the launching intent and are returned unchanged, so the caller can
     * tell an edit from a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Uses the same "field1" key that loadItem reads, so a saved item reopened later restores the
     * same text.
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", inputField.getText().toString());

        return fields;
    }

    private void loadItem() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // The box is prefilled only when the update flag and a hash are both present; a new item
        // starts empty.
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");

            if (fields != null) {
                ViewValueBinder.setEditTextValue(inputField, fields.get("field1"));
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // The target field and the result value are required; the selection position is
            // optional and falls back to -1.
            if (intent.hasExtra("kTargetField") && intent.hasExtra("kResultValue")) {
                String createdVarName = intent.getStringExtra("kResultValue");
                String targetField = intent.getStringExtra("kTargetField");
                int selectionField = intent.getIntExtra("kSelectionField", -1);

                if (createdVarName != null && !createdVarName.isEmpty() && targetField != null && !targetField.isEmpty()) {

                    // This screen has only one input, so "field1" is the only target that is
                    // handled.
                    if ("field1".equals(targetField)) {

                        // Worked example: with text "abcd", position 2 and name "{X}", the text
                        // becomes "ab{X}cd" and the cursor lands at 5, just after the inserted
                        // name.
                        if (selectionField != -1) {
                            String s = inputField.getText().toString();
                            StringBuffer sb = new StringBuffer(s);
                            sb.insert(selectionField, createdVarName);
                            inputField.setText(sb.toString());
                            inputField.setSelection(selectionField + createdVarName.length());
                        } else {
                            String s = inputField.getText().toString() + createdVarName;
                            inputField.setText(s);
                            inputField.setSelection(inputField.length());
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

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_timestamping);

        int requestedOrientation = ProfileStore.getInstance().getOrientation(this.getApplicationContext());
        setRequestedOrientation(requestedOrientation);

        Toolbar myToolbar = findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        this.setSupportActionBar(myToolbar);
        this.inputField = (EditText) this.findViewById(IdResources.myText);
        // Must run after inputField is assigned, because loadItem writes into that view.
        loadItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs again when the user returns from the variable picker.
        this.setTaskType(taskType);
    }

    public void onSelectVarsButtonClick1(View view) {
        Intent lIntent = new Intent(TaskTimeStampingActivity.this, ChooseVarsActivity.class);
        lIntent.putExtra("kTargetField", "field1");
        // Passes the cursor position so that the chosen variable is inserted where the user was
        // typing; onActivityResult reads it back as kSelectionField.
        lIntent.putExtra("kSelectionField", this.inputField.getSelectionStart());
        startActivityForResult(lIntent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View view) {
        String taskTodo = this.inputField.getText().toString();
        boolean error = taskTodo.isEmpty(); // Il faut avoir du texte

        if (!error) { // Si aucun soucis
            Intent resultIntent = new Intent();
            resultIntent.putExtra("requestMode", 2);
            resultIntent.putExtra("requestType", taskType);
            // The same text is used as both the task and its description.
            resultIntent.putExtra("itemTask", taskTodo);
            resultIntent.putExtra("itemDescription", taskTodo);
            resultIntent.putExtra("itemHash", itemHash);
            resultIntent.putExtra("itemUpdate", isUpdate);
            resultIntent.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // Si nous n'avons pas terminé le formulaire correctement
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_text_is_empty));
        }
    }
}
