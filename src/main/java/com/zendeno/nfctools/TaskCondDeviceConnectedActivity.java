package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * Editor screen for the connected Bluetooth device condition (by MAC address).
 */
public class TaskCondDeviceConnectedActivity extends BaseActivity {

    // Condition Type, layout, title, field view, picker result key and picker action: set by
    // TaskCondDevicePairedActivity, TaskCondWifiNetworkActivity and TaskCondFileExistActivity, which share this screen
    int conditionType = cyvitia.TaskType.TASK_COND_IS_BLUETOOTH_DEVICE_CONNECTED.value;
    int layoutId = R.layout.task_cond_device_connected;
    int titleId = StringResources.task_cond_device_connected_title;
    int fieldId = IdResources.myMAC;
    String resultKey = "BluetoothMacAddress";
    String pickerAction = "SELECT_BLUETOOTH_DEVICE";

    // Attributes
    private boolean editing = false;
    private String itemHash = null;
    private EditText macField;
    private Spinner incExcSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar tb = findViewById(IdResources.my_awesome_toolbar);
        tb.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(tb);

        macField = findViewById(fieldId);

        incExcSpinner = findViewById(IdResources.myIncExcSpinner);
        incExcSpinner.setSelection(1); // Include by default

        restoreState();
    }

    private String buildDescription() {
        String cond_desc_incexc = getString(StringResources.cond_desc_exclude);
        if (incExcSpinner.getSelectedItemPosition() == 1) {
            cond_desc_incexc = getString(StringResources.cond_desc_include);
        }
        return getString(titleId) + " : " + macField.getText().toString() + "\n" + cond_desc_incexc;
    }

    // Task: the fields in order, then include, joined with '|'
    private String buildTask() {
        return macField.getText().toString() + "|"
                + String.valueOf(incExcSpinner.getSelectedItemPosition());
    }

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", macField.getText().toString());
        fields.put("field2", String.valueOf(incExcSpinner.getSelectedItemPosition()));
        return fields;
    }

    private void restoreState() {
        Intent intent = getIntent();
        editing = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        // Stored values are applied only when editing an existing item with a hash.
        if (editing && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(macField, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(incExcSpinner, fields.get("field2"));
            }
        }
    }

    private int checkFields() {
        if (macField.getText().toString().isEmpty()) {
            return StringResources.err_some_fields_are_empty;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String value = data.getStringExtra(resultKey);
            if (value != null && !value.isEmpty()) {
                macField.setText(value);
                macField.setSelection(value.length());
            }
        }
    }

    // The picker's Intent, before its action is set
    Intent pickerIntent() {
        return new Intent();
    }

    // Picks a paired device (or a known network, a file): the pro edition's own picker, else the one of NFC Tasks when it is installed
    public void onSelectBluetoothDeviceClick(View view) {
        int errorRes;
        Intent intent = pickerIntent();

        if (ProfileStore.getInstance().verifyLicense()) {
            intent.setAction("com.zendeno.apps.droidautomation." + pickerAction);
            try {
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
                errorRes = StringResources.error;
            }
        } else if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            intent.setAction("com.zendeno.apps.nfctasks.se." + pickerAction);
            try {
                startActivityForResult(intent, 1);
                return;
            } catch (Exception e) {
                errorRes = StringResources.need_update_nfctasks;
            }
        } else {
            errorRes = StringResources.need_nfctasks;
        }
        ToastUtils.showToastOnUiThread(this, getString(errorRes));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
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
        setTaskType(conditionType);
    }

    public void onCancelButtonClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View view) {
        int error = checkFields();
        if (error == 0) {
            Intent intent = new Intent();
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
            ToastUtils.showToastOnUiThread(this, getString(error));
        }
    }
}
