/*
 * Lets the user pick a state for the screen auto-rotate task from a spinner and returns that
 * choice to the calling activity in a result intent. onCreate binds the views and then calls
 * loadExtras, which restores an earlier choice from the launch intent when an existing item is
 * being edited. onValidateButtonClick packs the spinner position, its label and a field map into
 * the result. Cancel returns RESULT_CANCELED, and cancel, back and OK all close with a slide-right
 * animation.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskAutoRotateActivity extends BaseActivity {

    /**
     * Task type id fixed for this screen; it is sent as requestType and handed to the base class
     * on each resume.
     */
    private static final int taskType = TaskType.TASK_SCREEN_AUTO_ROTATE.value;

    private Spinner stateSpinner;

    /**
     * Update flag and the hash of the edited item, both read from the launch intent in loadExtras
     * and passed back unchanged in the result.
     */
    private boolean isItemUpdate = false;
    private String itemHash = null;

    /**
     * Builds the serializable map that travels between caller and screen: field1 holds the
     * selected position as a string, so picking the third entry stores "2", which loadExtras later
     * reads back to reselect it.
     */
    private HashMap<String, String> buildFields(){
        HashMap<String, String> fields = new HashMap<>();

        String spinnerValue = String.valueOf(stateSpinner.getSelectedItemPosition());

        fields.put("field1",spinnerValue);

        return fields;
    }

    private void loadExtras(){
        Intent intent = getIntent();
        isItemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Check values for update
        if(isItemUpdate && itemHash!=null){
            // The map is read only when the caller flagged an update and sent a hash; otherwise
            // the spinner keeps its layout default.
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if(fields!=null){
                // All is ok, set the value
                String value = fields.get("field1");
                ViewValueBinder.setSpinnerValue(stateSpinner,value);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the back navigation so the closing transition slides out to the right, like
        // cancel and OK.
        TaskAutoRotateActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // When user press Cancel button
    public void onCancelButtonClick(View v){
        setResult(RESULT_CANCELED, null);
        finish();
        TaskAutoRotateActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_auto_rotate);

        // Orientation comes from the shared profile store rather than the device, and is set
        // before the views are bound.
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));


        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);


        stateSpinner=findViewById(IdResources.state_spinner);

        // Must run after stateSpinner is looked up, because restoring a saved choice writes into
        // it.
        loadExtras();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // The toolbar arrow set in onCreate arrives as android.R.id.home and reuses the back path,
        // animation included.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, not only on create, so the base class holds this type whenever the
        // screen comes back to the front.
        setTaskType(taskType);
    }

    // When user press OK button
    public void onValidateButtonClick(View v){

        String spinnerValue = String.valueOf(stateSpinner.getSelectedItemPosition());

        if(!spinnerValue.isEmpty()){

            Intent intent = new Intent();

            intent.putExtra("requestMode", 2); // Set the Request Mode
            intent.putExtra("requestType", taskType); // Set the Request Type
            intent.putExtra("itemTask", spinnerValue); // Set the Item Task
            // The label is taken from state_arrays at the spinner's index, so the spinner entries
            // and that array must stay in the same order; position 2 uses element 2.
            intent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]); // Set the Item Description
            intent.putExtra("itemHash",itemHash); // Set the item Hash
            intent.putExtra("itemUpdate",isItemUpdate); // Set item update mode
            intent.putExtra("itemFields",buildFields()); // Set the item fields

            setResult(RESULT_OK, intent);
            finish();
            TaskAutoRotateActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        }else{
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
