package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;

/**
 * Wi-Fi network record: authentication and encryption (indexes of record_wifi_auth_type_arrays and
 * record_wifi_enc_type_arrays), SSID and password. The record is the JSON array of the four fields,
 * written as a Wi-Fi credential (RecordItem).
 */
public class RecordWifiActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_wifi;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.networkAuthTypeSpinner, IdResources.networkEncTypeSpinner, IdResources.myNetworkSSID, IdResources.myNetworkPwd};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[2].isEmpty()) return fail(StringResources.err_some_fields_are_empty);
        JSONArray record = new JSONArray();
        for (String value : v) {
            record.put(value);
        }
        return new String[]{"13", record.toString(), v[2]};
    }

    // A known network picked in NFC Tasks fills the SSID
    public void onSelectWiFiSSIDClick(View view) {
        startNfcTasksPicker(new Intent("com.zendeno.apps.nfctasks.se.SELECT_WIFI_NETWORK"), RecordWifiDialogListener.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String ssid = data.getStringExtra("WiFiSSID");
            if (ssid != null && !ssid.isEmpty()) {
                EditText ssidEdit = findViewById(IdResources.myNetworkSSID);
                ssidEdit.setText(ssid);
                ssidEdit.setSelection(ssid.length());
            }
        }
    }
}
