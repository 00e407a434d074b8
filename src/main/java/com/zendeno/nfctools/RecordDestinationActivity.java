package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordDestinationActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_destination;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myDestination};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_address_is_empty);
        try {
            String q = URLEncoder.encode(v[0], "utf-8");
            return new String[]{"39", "google.navigation:q=" + q, v[0]};
        } catch (java.io.UnsupportedEncodingException e) {
            return fail(StringResources.err_some_fields_are_incorrect);
        }
    }
}
