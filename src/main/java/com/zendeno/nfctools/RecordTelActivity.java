package com.zendeno.nfctools;

import java.net.URLEncoder;

public class RecordTelActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_tel;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myTelRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        return v[0].isEmpty() ? fail(StringResources.err_incorrect_tel) : new String[]{"6", "tel:" + v[0], v[0]};
    }
}
