/*
 * Lets the user define a year condition by typing a year and choosing include or exclude, and
 * returns it to the calling activity as a result. onCreate wires the views, pre-selects include
 * and shows the current year only as a hint, then restoreState reloads the typed year and
 * include/exclude choice from the intent's field map when an existing item is being edited.
 * Validate refuses an empty year with a toast; otherwise it returns a pipe-separated task string,
 * a description and a field1/field2 map together with the item hash and edit flag.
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

import java.util.Calendar;
import java.util.HashMap;

public class TaskCondYearActivity extends BaseActivity {

    // Condition Type
    private static final int conditionType = cyvitia.TaskType.TASK_COND_IS_YEAR.value;

    // Attributes
    private boolean editing = false;
    /**
     * Hash of the item being edited from the launching intent; null for a new item and echoed back
     * on validate.
     */
    private String itemHash = null;
    private EditText yearEdit;
    private Spinner incExcSpinner;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Inflate activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_cond_year);

        // Force orientation
        int orientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(orientation);

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        // Get edit text
        yearEdit = findViewById(IdResources.myText);

        // Get include/exclude spinner
        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        // Set before restoreState so a saved choice replaces this default when editing.
        incExcSpinner.setSelection(1); // Include by default

        // Current year hint
        final Calendar c = Calendar.getInstance();
        // The current year goes in as a hint, not as text, so an untouched field is still empty
        // and validation rejects it.
        int mYear = c.get(Calendar.YEAR);
        yearEdit.setHint(String.valueOf(mYear));

        // Restore activity state
        restoreState();
    }

    /**
     * Build task description
     *
     * @return Task description
     */
    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);

        // Position 1 selects the include text; any other position keeps the exclude text.
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }

        // Joins the typed year and the include/exclude text with " : ".
        return yearEdit.getText().toString() + " : " + cond_desc_incexc;
    }

    /**
     * Build task
     *
     * @return Task
     */
    private String buildTask() {
        // Encodes "yearText|incExcPosition", so an included year ends in "|1"; the text is used
        // exactly as typed.
        return yearEdit.getText().toString() + "|" + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    /**
     * Build fields
     *
     * @return Fields
     */
    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        // Stores the raw text and spinner position so restoreState can put both back into the same
        // views on a later edit.
        fields.put("field1", yearEdit.getText().toString());
        fields.put("field2", String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    /**
     * Restore state of activity
     */
    private void restoreState() {
        Intent intent = getIntent();
        editing = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Only an edit that carries a hash reloads saved values; a new item keeps the empty field
        // and include default.
        if (editing && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            // A missing field map leaves the views at their defaults.
            if (fields != null) {
                ViewValueBinder.setEditTextValue(yearEdit, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field2"));
            }
        }
    }

    /**
     * Back button
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Toolbar navigation
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the task type is applied again whenever the screen returns to
        // the foreground.
        setTaskType(conditionType);
    }

    /**
     * Cancel button
     *
     * @param view View
     */
    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Validate button
     *
     * @param view View
     */
    public void onValidateButtonClick(View view) {
        // Only emptiness is checked; any non-empty text, numeric or not, is accepted and stored.
        if (!yearEdit.getText().toString().isEmpty()) {
            Intent intent = new Intent();
            // Fixed request mode 2 plus this condition's type tell the receiver how to read the
            // remaining extras.
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", conditionType);
            intent.putExtra("itemTask", buildTask());
            intent.putExtra("itemDescription", buildDescription());
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", editing);
            intent.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            // The activity stays open with the user's input intact so the year can be filled in
            // and validated again.
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
        }
    }
}
