package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

public class RecordBluetoothActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_bluetooth;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myMACRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_mac_address_is_empty);
        return v[0].matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}") ? new String[]{"11", v[0], v[0]} : fail(StringResources.err_incorrect_mac_address);
    }

    // A device picked in NFC Tasks fills the MAC address, as in TaskBluetoothDeviceConnectActivity
    public void onSelectBluetoothDeviceClick(View view) {
        startNfcTasksPicker(new Intent("com.zendeno.apps.nfctasks.se.SELECT_BLUETOOTH_DEVICE"), RecordBluetoothDialogListener.instance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String mac = data.getStringExtra("BluetoothMacAddress");
            if (mac != null && !mac.isEmpty()) {
                EditText macEdit = findViewById(IdResources.myMACRecord);
                macEdit.setText(mac);
                macEdit.setSelection(mac.length());
            }
        }
    }
}
