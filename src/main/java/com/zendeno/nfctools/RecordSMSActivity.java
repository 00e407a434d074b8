package com.zendeno.nfctools;

import android.net.Uri;

import java.net.URLEncoder;

public class RecordSMSActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_sms;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.mySMSTo, IdResources.mySMSMessage};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_incorrect_sms);
        return v[1].isEmpty() ? new String[]{"7", "sms:" + v[0], v[0]} : new String[]{"7", "sms:" + v[0] + "?body=" + Uri.encode(v[1]), v[0] + "\n" + v[1]};
    }
}
