/*
 * Edits a phone-call-state condition through two spinners, one for the state and one for include
 * or exclude, and returns it to the calling screen as an activity result. onCreate binds the
 * spinners and sets include/exclude to position 1, then loadItem overwrites both from the
 * launching intent when an existing item is edited. On validate, buildTask, buildDescription and
 * buildFields read the current spinner positions, and their output is packed with the update flag
 * and item hash into the result. Cancel and back return without data.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondPhoneCallStateActivity extends BaseActivity {
    /**
     * Sent back as requestType and passed to setTaskType on every resume.
     */
    private static final int requestType = TaskType.TASK_COND_IS_PHONE_CALL_STATE.value;
    private Spinner stateSpinner;
    private Spinner incExcSpinner;

    /**
     * Copied from the launching intent by loadItem and echoed unchanged in the result, so the
     * caller can tell an edit from a new item.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    /**
     * Uses the same field1 and field2 keys that loadItem reads, so a saved item reopens with its
     * spinners restored.
     */
    private HashMap<String,String> buildFields() {
        HashMap<String,String> fields = new HashMap<>();
        fields.put("field1",String.valueOf(stateSpinner.getSelectedItemPosition()));
        fields.put("field2",String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    /**
     * Only include/exclude position 1 selects the include text, and every other position keeps the
     * exclude text. The state position indexes the phone call state array, so that array needs an
     * entry for each state spinner item.
     */
    private String buildDescription() {
        String description_end = getString(StringResources.cond_desc_exclude);
        String[] phone_call_states = getResources().getStringArray(ArrayResourceIds.phone_call_state);
        if(incExcSpinner.getSelectedItemPosition() == 1) {
            description_end = getString(StringResources.cond_desc_include);
        }
        return phone_call_states[stateSpinner.getSelectedItemPosition()]
                + " : "
                + description_end;
    }

    /**
     * Joins the two positions with a pipe. For example, state 2 and include/exclude 1 give "2|1".
     */
    private String buildTask() {
        return String.valueOf(stateSpinner.getSelectedItemPosition())
                + "|"
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private void loadItem() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate",false);
        this.itemHash = intent.getStringExtra("itemHash");
        // Fields are restored only for an update with a known hash. Otherwise the spinners keep
        // the defaults set in onCreate.
        if (this.isUpdate && this.itemHash != null) {
            HashMap<String,String> item_fields = (HashMap<String,String>)intent.getSerializableExtra("itemFields");
            if (item_fields != null) {
                ViewValueBinder.setSpinnerValue(stateSpinner,item_fields.get("field1"));
                ViewValueBinder.setSpinnerValue(incExcSpinner,item_fields.get("field2"));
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
        setContentView(R.layout.task_cond_phone_call_state);

        // Screen Orientation
        ProfileStore profileStore = ProfileStore.getInstance();
        setRequestedOrientation(profileStore.getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        incExcSpinner = (Spinner) findViewById(IdResources.myIncExcSpinner);
        // Set before loadItem runs, so a stored value for an edited item replaces this default
        // rather than being replaced by it.
        incExcSpinner.setSelection(1);

        loadItem();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow goes through onBackPressed so it gets the same slide
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setTaskType(requestType);
    }

    public void onValidateButtonClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", requestType);
        returnIntent.putExtra("itemTask", buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());

        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
