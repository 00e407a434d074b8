package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordAddressActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_address;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myAddressRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_address_is_empty);
        try {
            String q = URLEncoder.encode(v[0], "utf-8");
            return new String[]{"10", "geo:0,0?q=" + q, v[0]};
        } catch (java.io.UnsupportedEncodingException e) {
            return fail(StringResources.err_some_fields_are_incorrect);
        }
    }
}
