/*
 * Edits the blocking mode task state with a spinner and returns the chosen state to the caller as
 * an activity result. onCreate sets up the layout, toolbar and spinner, swaps in a rooted-device
 * warning text on Android 5.0 and later, and then calls loadExtras to restore a saved state when
 * editing. onValidateButtonClick sends back the position, its label, the update flag, the item
 * hash and the field map. Cancel returns RESULT_CANCELED; cancel, back and OK all close with the
 * same slide-right animation.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskBlockingModeActivity extends BaseActivity {

    /**
     * Blocking mode task id; it goes out as requestType and is registered with the base class in
     * onResume.
     */
    private static final int taskType = TaskType.TASK_CONFIG_BLOCKING_MODE.value;

    private Spinner stateSpinner;

    /**
     * Read in loadExtras from the launch intent and returned unchanged, so the caller can match
     * the result to the item it sent.
     */
    private boolean isItemUpdate = false;
    private String itemHash = null;

    /**
     * Empty public constructor so the framework can create the activity.
     */
    public TaskBlockingModeActivity(){}

    private HashMap<String, String> buildFields(){
        HashMap<String, String> fields = new HashMap<>();
        // field1 holds the spinner position as a string, such as "1" for the second entry, and
        // loadExtras reads the same key back on a later edit.
        fields.put("field1",String.valueOf(stateSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void loadExtras(){
        Intent intent = getIntent();
        isItemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Check values for update
        if(isItemUpdate && itemHash!=null){
            // Only read when both the update flag and the hash came in; without a map the spinner
            // stays on its first setting from the layout.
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
        // Replaces the system exit animation with the slide-right pair used by every exit from
        // this screen.
        TaskBlockingModeActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // When user press Cancel button
    public void onCancelButtonClick(View v){
        setResult(RESULT_CANCELED, null);
        finish();
        TaskBlockingModeActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_blocking_state);

        // Orientation is taken from the value stored in the profile store.
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));


        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);


        stateSpinner=(Spinner) findViewById(IdResources.state_spinner);

        // Warning if native Android >=5
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            TextView warningText=(TextView) findViewById(IdResources.textview_warning);
            warningText.setText(StringResources.task_blocking_warning_rooted);
        }

        // Called last in onCreate, once stateSpinner exists, because it may reselect a saved
        // entry.
        loadExtras();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // The toolbar navigation arrow comes in as android.R.id.home and is routed to
        // onBackPressed, so it gets the same exit animation.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume so the base class always knows the type of the screen in front.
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
            // The label comes from state_arrays at the selected index, so that array's order must
            // follow the spinner entries; index 0 gives its first string.
            intent.putExtra("itemDescription", getResources().getStringArray(ArrayResourceIds.state_arrays)[stateSpinner.getSelectedItemPosition()]); // Set the Item Description
            intent.putExtra("itemHash",itemHash); // Set the item Hash
            intent.putExtra("itemUpdate",isItemUpdate); // Set item update mode
            intent.putExtra("itemFields",buildFields()); // Set the item fields

            setResult(RESULT_OK, intent);
            finish();
            TaskBlockingModeActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        }else{
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
        }
    }
}
