package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;

import com.zendeno.libs.commons.StringUtil;

public class RecordProximitySearchActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_proximity_search;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myKeywordRecord, IdResources.myLatRecord, IdResources.myLngRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_text_is_empty);
        if (v[1].isEmpty()) return fail(StringResources.err_lat_is_empty);
        if (!StringUtil.isValidLatitude(v[1])) return fail(StringResources.err_incorrect_lat);
        if (v[1 + 1].isEmpty()) return fail(StringResources.err_lng_is_empty);
        if (!StringUtil.isValidLongitude(v[1 + 1])) return fail(StringResources.err_incorrect_lng);
        try {
            String q = java.net.URLEncoder.encode(v[0], "utf-8");
            return new String[]{"40", "geo:" + v[1] + "," + v[2] + "?q=" + q, v[0] + "\n" + v[1] + "," + v[2]};
        } catch (java.io.UnsupportedEncodingException e) {
            return fail(StringResources.err_some_fields_are_incorrect);
        }
    }

    // The place picked in NFC Tasks fills latitude and longitude
    public void onSelectGPSLocationClick(View view) {
        startLocationPicker(RecordProximityDialogListener.instance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fillLocation(requestCode, resultCode, data);
    }
}
