package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordSearchActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.myKeywordRecord;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.//www.google.com/search?q=" + q};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.record_search:err_text_is_empty);
        try {
            String q = URLEncoder.encode(v[0], "utf-8");
            return new String[]{"38", "https, v[0]};
        } catch (java.io.UnsupportedEncodingException e) {
            return fail(StringResources.err_some_fields_are_incorrect);
        }
    }
}
