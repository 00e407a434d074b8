/*
 * Edits a task made of one line of text. onCreate binds the text field before restoreFromIntent
 * refills it for an update, so that order must hold. The variable button opens ChooseVarsActivity
 * with the cursor position, and onActivityResult inserts the returned value into the text at that
 * spot. Validate puts the text, the task type, the hash and update flag it received, and a field
 * map into the result intent, then finishes. Cancel and back just finish with a slide animation.
 */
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

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskExeCMDActivity extends BaseActivity {

    /**
     * Task type id, sent back as "requestType" and passed to the base class on every resume.
     */
    private final static int taskType = TaskType.TASK_EXE_CMD.value;
    private EditText inputField;
    /**
     * Update flag and hash are read from the launching intent, decide whether to restore, and are
     * returned unchanged in the result so the caller can match an edited item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;


    /**
     * Saved under "field1", the same key restoreFromIntent reads, so a saved map refills the field
     * when the item is reopened.
     */
    private HashMap<String, String> buildFieldsMap() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", this.inputField.getText().toString());
        return fields;
    }

    private void restoreFromIntent() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate", false);
        this.itemHash = intent.getStringExtra("itemHash");

        // Restoring needs both the flag and a hash; for a new item the field keeps its layout
        // default.
        if (this.isUpdate && this.itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> existingFields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (existingFields != null) {
                ViewValueBinder.setEditTextValue(this.inputField, existingFields.get("field1"));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only results carrying both a target field and a value are
        // used.
        if (resultCode == RESULT_OK && data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
            String value = data.getStringExtra("kResultValue");
            String field = data.getStringExtra("kTargetField");
            // -1 means no cursor position was sent and selects the append branch below.
            int selectionPosition = data.getIntExtra("kSelectionField", -1);
            if (value != null && !value.isEmpty() && field != null && !field.isEmpty()) {
                switch (field) {
                    case "field1":
                        if (selectionPosition != -1) {
                            // Inserts at the saved cursor: text "echo " with position 5 and value
                            // "$X" gives "echo $X", and the cursor moves to 7. The position must
                            // lie within the current text, since StringBuffer.insert rejects a
                            // larger offset.
                            inputField.setText(new StringBuffer(inputField.getText().toString()).insert(selectionPosition, value).toString());
                            inputField.setSelection(selectionPosition + value.length());
                        } else {
                            inputField.setText(inputField.getText().toString() + value);
                            inputField.setSelection(inputField.length());
                        }
                        break;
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
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_exe_cmd);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        final Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(myToolbar);

        this.inputField = (EditText) this.findViewById(IdResources.myRecord);

        restoreFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    public void onSelectVarsButtonClick1(View view) {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field1");
        // getSelectionStart gives -1 when the field has no cursor, which onActivityResult treats
        // as an append.
        intent.putExtra("kSelectionField", this.inputField.getSelectionStart());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View view) {
        String taskContent = this.inputField.getText().toString();
        // Empty text keeps the screen open and shows a toast instead of returning.
        if (!taskContent.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", taskType);
            intent.putExtra("itemTask", taskContent);
            // The command text also serves as the displayed description.
            intent.putExtra("itemDescription", taskContent);
            intent.putExtra("itemHash", this.itemHash);
            intent.putExtra("itemUpdate", this.isUpdate);
            intent.putExtra("itemFields", buildFieldsMap());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            return;
        }
        ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
    }
}
