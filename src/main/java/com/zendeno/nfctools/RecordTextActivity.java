package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordTextActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_text;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myTextRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        return v[0].isEmpty() ? fail(StringResources.err_text_is_empty) : new String[]{"1", v[0], v[0]};
    }
}
