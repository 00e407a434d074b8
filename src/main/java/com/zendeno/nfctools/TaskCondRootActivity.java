package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.DataUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskCondRootActivity extends BaseActivity {
    /**
     * Reported to the base class in onResume and included in the result intent.
     */
    private static final int requestType = TaskType.TASK_COND_IS_ROOT.value;
    private Spinner stateSpinner;
    private Spinner incExcSpinner;

    private boolean isUpdate = false;
    /**
     * Stays null for a new item because loadItem copies it only from the launching intent.
     */
    private String itemHash = null;

    /**
     * The same keys are read back in loadItem, so the two spinners round-trip through this map.
     */
    private HashMap<String,String> buildFields() {
        HashMap<String,String> fields = new HashMap<>();
        fields.put("field1",String.valueOf(stateSpinner.getSelectedItemPosition()));
        fields.put("field2",String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    /**
     * Include/exclude position 1 gives the include text, and any other position gives the exclude
     * text. The state position indexes the root state array, so that array must cover every state
     * spinner item.
     */
    private String buildDescription() {
        String description_end = getString(StringResources.cond_desc_exclude);
        if(incExcSpinner.getSelectedItemPosition() == 1) {
            description_end = getString(StringResources.cond_desc_include);
        }
        String[] root_state_arrays = getResources().getStringArray(ArrayResourceIds.root_state_arrays);
        return root_state_arrays[stateSpinner.getSelectedItemPosition()]
                + " : "
                + description_end;
    }

    // Both spinner positions joined as a binary string, then converted
    private String buildTask() {
        // Each position supplies one digit, state first. For example, state 1 and include/exclude
        // 0 give "10", and state 0 and include/exclude 1 give "01", so swapping the order changes
        // the task.
        String binary_string_task = String.valueOf(stateSpinner.getSelectedItemPosition())
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
        return DataUtils.binaryToDecimal(binary_string_task);
    }

    private void loadItem() {
        Intent intent = getIntent();
        this.isUpdate = intent.getBooleanExtra("itemUpdate",false);
        this.itemHash = intent.getStringExtra("itemHash");
        // Fields are restored only for an update with a known hash. Otherwise the spinners keep
        // their onCreate defaults.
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
        setContentView(R.layout.task_cond_root);

        // Screen Orientation
        ProfileStore profileStore = ProfileStore.getInstance();
        setRequestedOrientation(profileStore.getOrientation(getApplicationContext()));

        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        stateSpinner = (Spinner) findViewById(IdResources.state_spinner);

        incExcSpinner = (Spinner)findViewById(IdResources.myIncExcSpinner);
        // Set before loadItem so that a saved value for an edited item can override this default.
        incExcSpinner.setSelection(1);

        loadItem();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar arrow reuses onBackPressed so the slide animation is applied.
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
        // Every extra is computed from the spinners at click time, so the result holds the final
        // selection.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("requestMode", 2);
        returnIntent.putExtra("requestType", requestType);
        returnIntent.putExtra("itemTask",buildTask());
        returnIntent.putExtra("itemDescription", buildDescription());
        returnIntent.putExtra("itemHash", this.itemHash);
        returnIntent.putExtra("itemUpdate", this.isUpdate);
        returnIntent.putExtra("itemFields", buildFields());
        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

}
