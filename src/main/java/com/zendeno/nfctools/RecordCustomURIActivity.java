package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordCustomURIActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_custom_uri;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myCustomURIRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        return v[0].isEmpty() ? fail(StringResources.err_incorrect_url) : new String[]{"12", v[0], v[0]};
    }
}
