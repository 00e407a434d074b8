package com.zendeno.nfctools;

import android.net.Uri;

import com.zendeno.libs.commons.StringUtil;

public class RecordBitcoinActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_bitcoin;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myAddress, IdResources.myAmount, IdResources.myMessage};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_address_is_empty);
        String record = "bitcoin:" + v[0] + "?"; // the reader takes only a URI with a query
        String description = v[0];
        String start = "";
        if (!v[1].isEmpty()) {
            record += start + "amount=" + v[1];
            start = "&";
            description += "\n" + getString(StringResources.record_bitcoin_amount_title) + " " + v[1] + " " + getString(StringResources.record_bitcoin_amount_btc);
        }
        if (!v[2].isEmpty()) {
            record += start + "message=" + Uri.encode(v[2]);
            description += "\n" + getString(StringResources.record_bitcoin_message_title) + " " + v[2];
        }
        return new String[]{"29", record, description};
    }
}
