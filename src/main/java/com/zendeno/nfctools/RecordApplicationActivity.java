package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordApplicationActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_application;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myAppRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        return v[0].isEmpty() ? fail(StringResources.err_package_name_is_empty) : new String[]{"3", v[0], v[0]};
    }
}
