package com.zendeno.nfctools;

import android.content.Intent;
import android.net.Uri;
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

/**
 * Editor screen for the Wi-Fi network task: the SSID, its security type (open, WEP, WPA) and its
 * password. TaskRegistry also opens it for the older OPEN, WEP and WPA task types.
 */
public class TaskWifiNetworkActivity extends BaseActivity {

    private static final int taskType = TaskType.TASK_WIFI_NETWORK.value;
    // The security chosen gives the task's type: open, WEP or WPA
    private static final int[] securityTypes = {TaskType.TASK_WIFI_NETWORK_OPEN.value, TaskType.TASK_WIFI_NETWORK_WEP.value,
            TaskType.TASK_WIFI_NETWORK_WPA.value};

    private EditText ssidInput;
    private Spinner typeSpinner;
    private EditText passwordInput;

    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> buildFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", ssidInput.getText().toString());
        fields.put("field2", String.valueOf(typeSpinner.getSelectedItemPosition()));
        fields.put("field3", passwordInput.getText().toString());
        return fields;
    }

    private void loadExtras() {
        Intent intent = getIntent();
        isUpdate = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked") HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(ssidInput, fields.get("field1"));
                ViewValueBinder.setSpinnerValue(typeSpinner, fields.get("field2"));
                ViewValueBinder.setEditTextValue(passwordInput, fields.get("field3"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_wifi_network);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        Toolbar toolbar = findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);

        ssidInput = findViewById(IdResources.myNetworkSSID);
        typeSpinner = findViewById(IdResources.networkTypeSpinner);
        passwordInput = findViewById(IdResources.myNetworkPwd);

        loadExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(taskType);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View v) {
        String ssid = ssidInput.getText().toString();
        int type = typeSpinner.getSelectedItemPosition();
        String password = passwordInput.getText().toString();

        // An open network (position 0) needs no password
        if (ssid.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
        } else if (type != 0 && password.isEmpty()) {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_password_empty));
        } else {
            String typeLabel = getResources().getStringArray(ArrayResourceIds.network_type_arrays)[type];

            Intent intent = new Intent();
            intent.putExtra("requestMode", 2);
            intent.putExtra("requestType", securityTypes[type]);
            // SSID|type|password, a "|" inside a value URI-encoded
            intent.putExtra("itemTask", ssid.replace("|", Uri.encode("|")) + "|" + type + "|" + password.replace("|", Uri.encode("|")));
            intent.putExtra("itemDescription", ssid + " (" + typeLabel + ")");
            intent.putExtra("itemHash", itemHash);
            intent.putExtra("itemUpdate", isUpdate);
            intent.putExtra("itemFields", buildFields());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }
}
