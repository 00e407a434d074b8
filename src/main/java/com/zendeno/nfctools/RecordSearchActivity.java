package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordSearchActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_search;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myKeywordRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_text_is_empty);
        try {
            String q = URLEncoder.encode(v[0], "utf-8");
            return new String[]{"38", getResources().getStringArray(ArrayResourceIds.record_search_urls_arrays)[0] + q, v[0]};
        } catch (java.io.UnsupportedEncodingException e) {
            return fail(StringResources.err_some_fields_are_incorrect);
        }
    }
}
