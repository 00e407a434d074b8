package com.zendeno.nfctools;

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
}
