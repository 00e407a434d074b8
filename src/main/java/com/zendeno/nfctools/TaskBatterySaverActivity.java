/*
 * Edits the state of the battery saver task with a spinner and hands the result back to whichever
 * activity started it. The screen is built in onCreate, where loadExtras then reselects a
 * previously saved state when the launch intent marks an update. On OK, the selected position, its
 * label from state_arrays, the update flag, the item hash and a field map go into a RESULT_OK
 * intent. Cancel sets RESULT_CANCELED; cancel, back and OK each finish with the same slide-right
 * transition.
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

public class TaskBatterySaverActivity extends BaseActivity {

    /**
     * Constant battery saver task id, used both as the result's requestType and for setTaskType in
     * onResume.
     */
    private static final int taskType = TaskType.TASK_BATTERY_SAVER.value;

    private Spinner stateSpinner;

    /**
     * Filled from the launch intent; the hash stays null for a new item and is echoed back as is.
     */
    private boolean isItemUpdate = false;
    private String itemHash = null;

    /**
     * Public no-argument constructor, which the framework needs to create the activity.
     */
    public TaskBatterySaverActivity(){

    }

    /**
     * Stores the spinner position as text under field1; choosing the first entry yields "0". This
     * is the map that loadExtras reads when the item is edited again.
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
            // Only consulted in update mode with a non-null hash; a missing map leaves the spinner
            // on its default entry.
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
        // Overrides the default exit animation so leaving by back matches leaving by cancel or OK.
        TaskBatterySaverActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // When user press Cancel button
    public void onCancelButtonClick(View v){
        setResult(RESULT_CANCELED, null);
        finish();
        TaskBatterySaverActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_battery_saver);

        // Applies the orientation saved in the profile store to this screen.
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));


        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);


        stateSpinner=findViewById(IdResources.state_spinner);

        // Placed after stateSpinner is found, since it may set the spinner's value.
        loadExtras();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // The navigation arrow on the toolbar reports android.R.id.home; it is routed to
        // onBackPressed so both exits behave the same.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed each time the activity resumes so the base class always has this screen's task
        // type.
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
            // Looks up the human-readable label at the selected index; state_arrays must list
            // entries in the spinner's order, e.g. index 1 gives the array's second string.
            intent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]); // Set the Item Description
            intent.putExtra("itemHash",itemHash); // Set the item Hash
            intent.putExtra("itemUpdate",isItemUpdate); // Set item update mode
            intent.putExtra("itemFields",buildFields()); // Set the item fields

            setResult(RESULT_OK, intent);
            finish();
            TaskBatterySaverActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        }else{
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
