/*
 * Collects a Bluetooth device MAC address for a connect task and returns it to the calling
 * activity as a result. The address can be typed, restored from a previous edit by loadExtras, or
 * filled in by onActivityResult after onSelectBluetoothDeviceClick launches an external device
 * picker under request code 1. onValidateButtonClick upper-cases the address and checks that it is
 * non-empty and well formed. Only when both checks pass does it send the address as task and
 * description, along with the hash, the update flag and a field map. Cancel returns
 * RESULT_CANCELED, and every exit uses a slide-right animation.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.StringUtil;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskBluetoothDeviceConnectActivity extends BaseActivity {

    // Set by the Disconnect and Unpair subclasses, which share this screen
    int taskType = TaskType.TASK_BLUETOOTH_DEVICE_CONNECT.value;

    private EditText macInput;

    private boolean isItemUpdate = false;
    private String itemHash = null;

    public TaskBluetoothDeviceConnectActivity(){}

    /**
     * field1 keeps the text exactly as typed, while the result's itemTask holds the upper-cased
     * form; loadExtras puts field1 back into the input when editing.
     */
    private HashMap<String, String> buildFields(){
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1",macInput.getText().toString());
        return fields;
    }

    private void loadExtras(){
        Intent intent = getIntent();
        isItemUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");

        // Check values for update
        if(isItemUpdate && itemHash!=null){
            // Read only in update mode with a hash present; otherwise the MAC field starts empty
            // or with its layout text.
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if(fields!=null){
                // All is ok, set the value
                String value = fields.get("field1");
                ViewValueBinder.setEditTextValue(macInput,value);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);

        if(resultCode == RESULT_OK){

            // Code 1 matches the request sent by onSelectBluetoothDeviceClick; results for other
            // codes and cancelled picks are ignored.
            if(requestCode == 1){

                String macResult = data.getStringExtra("BluetoothMacAddress");
                // An absent or empty address leaves the current input untouched.
                if(macResult != null && !macResult.isEmpty()){
                    macInput.setText(macResult);
                    // Moves the cursor to the end of the inserted address, for example position 17
                    // for "AA:BB:CC:DD:EE:FF".
                    macInput.setSelection(macResult.length());
                }

            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Keeps the back exit animation the same as the cancel and OK exits.
        TaskBluetoothDeviceConnectActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // When user press Cancel button
    public void onCancelButtonClick(View v){
        setResult(RESULT_CANCELED, null);
        finish();
        TaskBluetoothDeviceConnectActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_bluetooth_device_connect);

        // Screen orientation follows the value stored in the profile store.
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));


        // Toolbar
        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);


        macInput=(EditText) findViewById(IdResources.myMAC);

        // Must follow the macInput lookup, because it may write a saved address into it.
        loadExtras();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // The toolbar arrow arrives as android.R.id.home and reuses onBackPressed.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the base class gets the value held by taskType at that moment,
        // including any value a subclass has set.
        setTaskType(taskType);
    }

    /**
     * Opens an external device picker for result code 1: with a verified license it uses one
     * action; otherwise it uses a second package's action, but only if that package is installed.
     * Failures set a message id and one toast is shown at the end; errorMessage is read only when
     * showError is true, and every branch that sets the flag also sets an id.
     */
    public void onSelectBluetoothDeviceClick(View v){

        Intent intent;
        boolean showError = false;
        int errorMessage = -1;

        if(ProfileStore.getInstance().verifyLicense()){

            intent = new Intent();
            intent.setAction("com.zendeno.apps.droidautomation.SELECT_BLUETOOTH_DEVICE");
            try{
                startActivityForResult(intent ,1); //1 = SELECT BLUETOOTH DEVICE
            }catch(Exception e){
                showError=true;
                errorMessage=StringResources.error;
            }

        }else{

            if(ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")){
                intent = new Intent();
                intent.setAction("com.zendeno.apps.nfctasks.se.SELECT_BLUETOOTH_DEVICE");
                try{
                    startActivityForResult(intent ,1); //1 = SELECT BLUETOOTH DEVICE
                }catch(Exception e){
                    // The second package is installed but cannot handle the action, so the message
                    // asks for an update of that package.
                    showError=true;
                    errorMessage=StringResources.need_update_nfctasks;
                }

            }else{
                showError=true;
                errorMessage=StringResources.need_nfctasks;
            }

        }


        if(showError){
            ToastUtils.showToastOnUiThread(this, getString(errorMessage));
        }



    }

    // When user press OK button
    public void onValidateButtonClick(View v){

        // Upper-cased before validation, so "aa:bb:cc:dd:ee:ff" is checked and returned as
        // "AA:BB:CC:DD:EE:FF".
        String macAddress = macInput.getText().toString().toUpperCase();

        // Checks run in order, empty first and then format, so the user sees only the first
        // problem.
        if(macAddress.isEmpty()){
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_mac_address_is_empty));
        }else if(!StringUtil.isValidMacAddress(macAddress)){
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_mac_address));
        }else{

            Intent intent = new Intent();

            intent.putExtra("requestMode", 2); // Set the Request Mode
            intent.putExtra("requestType", taskType); // Set the Request Type
            intent.putExtra("itemTask", macAddress); // Set the Item Task
            // The address itself serves as the description, since this task has no label array.
            intent.putExtra("itemDescription", macAddress); // Set the Item Description
            intent.putExtra("itemHash",itemHash); // Set the item Hash
            intent.putExtra("itemUpdate",isItemUpdate); // Set item update mode
            intent.putExtra("itemFields",buildFields()); // Set the item fields

            setResult(RESULT_OK, intent);
            finish();
            TaskBluetoothDeviceConnectActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        }

    }
}
