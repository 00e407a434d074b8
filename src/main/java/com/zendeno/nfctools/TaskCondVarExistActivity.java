/*
 * An editor screen for a condition that checks whether a named variable exists, with an
 * include/exclude choice. onCreate binds the text field and spinner, sets the spinner's default,
 * then loadExistingItem refills both from the launching intent's "itemFields" when that intent
 * marks an update and carries a hash. The variable picker writes its choice back into the text
 * field through onActivityResult. On validate, a non-empty name is packed into a task string, a
 * readable description and a field map, which are returned with the original hash and update flag.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

import cyvitia.TaskType;

public class TaskCondVarExistActivity extends BaseActivity
{
    /**
     * Sent back as "requestType" and passed to setTaskType on every resume.
     */
    private static final int conditionType = TaskType.TASK_COND_IS_VAR_EXIST.value;

    private EditText varNameField;
    private Spinner includeSpinner;
    private boolean isUpdate = false;
    private String existingHash = null;

    /**
     * Uses the same "field1"/"field2" keys that loadExistingItem reads, so a returned map can
     * refill this screen on a later edit; field2 stores the spinner position as text, e.g. "1".
     */
    private HashMap<String, String> buildFieldMap()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("field1", varNameField.getText().toString());
        map.put("field2", String.valueOf(includeSpinner.getSelectedItemPosition()));
        return map;
    }

    private String buildDescription()
    {
        String excludeStr = getString(R.string.cond_desc_exclude);
        String description = getString(R.string.task_cond_if_var_exist_title) + " : " + varNameField.getText().toString();
        // Position 1 selects the include text; any other position falls through to the exclude
        // text.
        return description + "\n" + (includeSpinner.getSelectedItemPosition() == 1
                ? getString(R.string.cond_desc_include) : excludeStr);
    }

    // Task value format: "<variable name>|<include/exclude position>"
    private String buildTaskValue()
    {
        // For example, name "count" with the spinner at position 1 gives "count|1".
        return varNameField.getText().toString() + "|" + String.valueOf(includeSpinner.getSelectedItemPosition());
    }

    private void loadExistingItem()
    {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        existingHash = intent.getStringExtra("itemHash");
        // Both checks must pass; otherwise the views keep the defaults set in onCreate.
        if (isUpdate && existingHash != null)
        {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null)
            {
                ViewValueBinder.setEditTextValue(varNameField, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(includeSpinner, fields.get("field2"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data)
    {
        super.onActivityResult(requestCode, responseCode, data);
        // The request code is not checked, so any OK result carrying both the target and value
        // extras is handled here.
        if (responseCode == RESULT_OK && data.hasExtra("kTargetField") && data.hasExtra("kResultValue"))
        {
            String value = data.getStringExtra("kResultValue");
            String targetField = data.getStringExtra("kTargetField");
            data.getIntExtra("kSelectionField", -1);

            if (value != null && !value.isEmpty() && targetField != null && !targetField.isEmpty())
            {
                // Only "field1" is a picker target on this screen; the chosen value replaces the
                // whole text and the cursor moves to its end.
                if ("field1".equals(targetField))
                {
                    varNameField.setText(value);
                    varNameField.setSelection(varNameField.length());
                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View view)
    {
        setResult(RESULT_CANCELED, null);
        finish();
        // Uses the same slide-right animation as onBackPressed.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_var_exist);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        myToolbar.setNavigationIcon(R.drawable.arrow_back_white);
        setSupportActionBar(myToolbar);

        varNameField = (EditText) findViewById(R.id.myText);
        includeSpinner = (Spinner) findViewById(R.id.myIncExcSpinner);
        // Position 1 is the include choice, per buildDescription; loadExistingItem may override it
        // next.
        includeSpinner.setSelection(1);

        // Must run after the views are bound, because it writes into them.
        loadExistingItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setTaskType(conditionType);
    }

    public void onSelectVarsButtonClick1(View view)
    {
        Intent intent = new Intent(this, ChooseVarsActivity.class);
        intent.putExtra("kTargetField", "field1");
        // Sends the cursor start with the target key; the result comes back to onActivityResult.
        intent.putExtra("kSelectionField", varNameField.getSelectionStart());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void onValidateButtonClick(View view)
    {
        // Only the name is checked, since the spinner always has a selected position.
        if (!varNameField.getText().toString().isEmpty())
        {
            Intent data = new Intent();

            data.putExtra("requestMode", 2);
            data.putExtra("requestType", conditionType);
            data.putExtra("itemTask", buildTaskValue());
            data.putExtra("itemDescription", buildDescription());
            // Null for a new item, so the receiver can tell a new condition from an edited one
            // alongside "itemUpdate".
            data.putExtra("itemHash", existingHash);
            data.putExtra("itemUpdate", isUpdate);
            data.putExtra("itemFields", buildFieldMap());

            setResult(RESULT_OK, data);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        else
        {
            ToastUtils.showToastOnUiThread(this, getString(R.string.err_some_fields_are_empty));
        }
    }
}
