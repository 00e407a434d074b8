/*
 * Lets the user enter text to be copied to the clipboard and returns it to the calling activity as
 * a task. Besides typing, the user can open ChooseVarsActivity. onActivityResult inserts the
 * chosen value at the cursor offset recorded when that screen was opened. onCreate binds the text
 * field, and restoreFields refills it on an update. The validate handler rejects empty text;
 * otherwise it sends the text as both task value and description.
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

public class TaskClipboardActivity extends BaseActivity{

    private final static int taskType = TaskType.TASK_MISC_COPYINTO_CLIPBOARD.value;
    private EditText textField;

    // Mode Update ?
    private boolean updateMode = false;
    private String itemHash = null;

    /**
     * Saved under "field1", the key that restoreFields reads and the target name sent to
     * ChooseVarsActivity.
     */
    private HashMap<String, String> collectFields() {
        HashMap<String, String> mFieldsHash = new HashMap<>();
        mFieldsHash.put("field1", textField.getText().toString());
        return mFieldsHash;
    }

    private void restoreFields() {
        Intent checkUpdateIntent = getIntent();

        updateMode = checkUpdateIntent.getBooleanExtra("itemUpdate", false);
        itemHash = checkUpdateIntent.getStringExtra("itemHash");

        if (updateMode && itemHash != null) {
            HashMap<String, String> mFieldsHash = (HashMap<String, String>) checkUpdateIntent.getSerializableExtra("itemFields");

            if (mFieldsHash != null) {
                ViewValueBinder.setEditTextValue(textField, mFieldsHash.get("field1"));
            }
        }
    }

    /**
     * The request code is not checked. The reply is recognised only by its kTargetField and
     * kResultValue extras, and null or empty values are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gestionnaire des variables
        if (resultCode == RESULT_OK && data.hasExtra("kTargetField") && data.hasExtra("kResultValue")) {
            String kResultValue = data.getStringExtra("kResultValue");
            String kTargetField = data.getStringExtra("kTargetField");
            int kSelectionField = data.getIntExtra("kSelectionField", -1);

            if (kResultValue != null && !kResultValue.isEmpty() && kTargetField != null && !kTargetField.isEmpty()) {
                if ("field1".equals(kTargetField)) {
                    // Inserts at the recorded offset and puts the cursor after the insertion: text
                    // "abcd", offset 2 and value "XY" give "abXYcd" with the cursor at 4.
                    if (kSelectionField != -1) {
                        StringBuffer stringBuffer = new StringBuffer(textField.getText().toString());
                        stringBuffer.insert(kSelectionField, kResultValue);
                        textField.setText(stringBuffer.toString());
                        textField.setSelection(kSelectionField + kResultValue.length());
                    }
                    else {
                        // Without a recorded offset, the value is appended and the cursor moves to
                        // the end.
                        textField.setText(textField.getText().toString() + kResultValue);
                        textField.setSelection(textField.length());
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
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_clipboard);

        // Utilisation des préférences utilisateur
        ProfileStore profileStore = ProfileStore.getInstance();
        int mOrientation = profileStore.getOrientation(getApplicationContext());

        // Set Orientation
        setRequestedOrientation(mOrientation);

        // Toolbar
        Toolbar actionBar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        actionBar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(actionBar);

        // UI
        textField = (EditText) findViewById(IdResources.myText);

        // Restauration des champs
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

    /**
     * getSelectionStart is -1 when the field has no cursor, which makes onActivityResult append
     * instead of insert. The "field1" target name must match the check in that handler.
     */
    public void onSelectVarsButtonClick1(View view) {
        Intent chooseVarsIntent = new Intent(this, ChooseVarsActivity.class);
        chooseVarsIntent.putExtra("kTargetField", "field1");
        chooseVarsIntent.putExtra("kSelectionField", textField.getSelectionStart());
        startActivityForResult(chooseVarsIntent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Only emptiness is checked, so whitespace-only text is accepted. Text "hello" returns "hello"
     * as both itemTask and itemDescription.
     */
    public void onValidateButtonClick(View view) {
        String localText = textField.getText().toString();
        if (! localText.isEmpty()) {
            // Retour de l'Intent
            Intent resultIntent = new Intent();
            resultIntent.putExtra("requestMode", 2);
            resultIntent.putExtra("requestType", taskType);
            resultIntent.putExtra("itemTask", localText);
            resultIntent.putExtra("itemDescription", localText);
            resultIntent.putExtra("itemHash", itemHash);
            resultIntent.putExtra("itemUpdate", updateMode);
            resultIntent.putExtra("itemFields", collectFields());

            setResult(RESULT_OK, resultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else {
            // On empty text the activity stays open and nothing is returned.
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_text_is_empty));
        }
    }
}
