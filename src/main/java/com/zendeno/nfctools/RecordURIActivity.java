package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordURIActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_uri;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myURIRecord, IdResources.mySpinner};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_incorrect_url);
        String uri = getResources().getStringArray(ArrayResourceIds.uri_arrays)[Integer.parseInt(v[1])] + v[0];
        return new String[]{"2", uri, uri};
    }
}
