/*
 * Edits a network task from two text fields, a broadcast IP and a MAC address, and returns them to
 * the calling screen as an activity result. onCreate finds the fields and calls loadExistingItem,
 * which copies the update flag and hash from the launching intent and, for an update, fills the
 * fields with saved values. onValidateButtonClick checks the MAC and then the IP, stopping at the
 * first failure with a toast. When both pass, it returns the joined task string, a description and
 * the raw field values with RESULT_OK.
 */
package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;
import com.zendeno.libs.commons.StringUtil;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

public class TaskWOLActivity extends BaseActivity
{

    // Current request type ID
    private final static int requestType = TaskType.TASK_NETWORK_WOL.value;

    private EditText broadcastIpField;
    private EditText macField;

    /**
     * Read from the launching intent and sent back unchanged with the result.
     */
    private boolean isUpdate = false;
    private String itemHash = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set view content from XML
        setContentView(R.layout.task_wol);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));

        // Add custom action bar
        Toolbar myToolbar = findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(myToolbar);

        broadcastIpField = findViewById(IdResources.myBroadcastIP);
        macField = findViewById(IdResources.myMAC);

        // Runs after both fields are found, because it fills them.
        loadExistingItem();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        setTaskType(requestType);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private HashMap<String, String> buildItemFields()
    {
        HashMap<String, String> tempItemFields = new HashMap<>();
        // Stores the text exactly as typed. The MAC here is not uppercased, unlike the copy in
        // itemTask.
        tempItemFields.put("field1", broadcastIpField.getText().toString());
        tempItemFields.put("field2", macField.getText().toString());
        return tempItemFields;
    }

    private void loadExistingItem()
    {
        Intent parentIntent = getIntent();

        //noinspection unchecked
        isUpdate = parentIntent.getBooleanExtra("itemUpdate", false);
        itemHash = parentIntent.getStringExtra("itemHash");

        // Fields are filled only when the update flag is true and a hash is present.
        if (isUpdate && (itemHash != null))
        {
            HashMap<String, String> oldItemFields = (HashMap<String, String>) parentIntent.getSerializableExtra("itemFields");
            if (oldItemFields != null)
            {
                ViewValueBinder.setEditTextValue(broadcastIpField, oldItemFields.get("field1"));
                ViewValueBinder.setEditTextValue(macField, oldItemFields.get("field2"));
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onValidateButtonClick(View v)
    {
        String broadcastIP = broadcastIpField.getText().toString();
        // Uppercased before it is checked and packed, so "aa:bb:cc:dd:ee:ff" is sent in itemTask
        // as "AA:BB:CC:DD:EE:FF".
        String macAddress = macField.getText().toString().toUpperCase();

        // An empty MAC is caught first so it gets its own message instead of the generic format
        // error.
        if (macAddress.isEmpty())
        {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_mac_address_is_empty));
            return;
        }

        if (!StringUtil.isValidMacAddress(macAddress))
        {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_mac_address));
            return;
        }

        // The IP is checked only after the MAC has passed, so the user sees one error at a time,
        // MAC first.
        if (!StringUtil.isValidIpAddress(broadcastIP))
        {
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_broadcast_ip));
            return;
        }

        Intent parentIntent = new Intent();
        parentIntent.putExtra("requestMode", 2);
        parentIntent.putExtra("requestType", requestType);
        parentIntent.putExtra("itemTask", broadcastIP + "|" + macAddress);
        parentIntent.putExtra("itemDescription", broadcastIP + " - " + macAddress);
        parentIntent.putExtra("itemHash", itemHash);
        parentIntent.putExtra("itemUpdate", isUpdate);
        parentIntent.putExtra("itemFields", buildItemFields());

        setResult(RESULT_OK, parentIntent);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v)
    {
        // Nothing is returned apart from the cancel code, so any edits are dropped.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
