package com.zendeno.nfctools;

import android.content.Intent;
import android.view.View;

import com.zendeno.libs.commons.StringUtil;

public class RecordGeocodeActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_geocode;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myLatRecord, IdResources.myLngRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_lat_is_empty);
        if (!StringUtil.isValidLatitude(v[0])) return fail(StringResources.err_incorrect_lat);
        if (v[0 + 1].isEmpty()) return fail(StringResources.err_lng_is_empty);
        if (!StringUtil.isValidLongitude(v[0 + 1])) return fail(StringResources.err_incorrect_lng);
        return new String[]{"9", "geo:" + v[0] + "," + v[1], v[0] + "," + v[1]};
    }

    // The place picked in NFC Tasks fills latitude and longitude
    public void onSelectGPSLocationClick(View view) {
        startLocationPicker(RecordGeocodeDialogListener.instance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fillLocation(requestCode, resultCode, data);
    }
}
