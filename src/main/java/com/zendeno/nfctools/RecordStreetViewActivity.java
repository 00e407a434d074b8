package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.StringUtil;

public class RecordStreetViewActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_streetview;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myLatRecord, IdResources.myLngRecord};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Toolbar) findViewById(IdResources.my_awesome_toolbar)).setNavigationOnClickListener(new StreetViewClickListener(this));
        findViewById(IdResources.btn2).setOnClickListener(new ForwardingClickListener(this));
        findViewById(IdResources.btn1).setOnClickListener(new ForwardingClickListenerB(this));
        findViewById(IdResources.myLocationButton).setOnClickListener(new ForwardingClickListenerC(this));
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty()) return fail(StringResources.err_lat_is_empty);
        if (!StringUtil.isValidLatitude(v[0])) return fail(StringResources.err_incorrect_lat);
        if (v[0 + 1].isEmpty()) return fail(StringResources.err_lng_is_empty);
        if (!StringUtil.isValidLongitude(v[0 + 1])) return fail(StringResources.err_incorrect_lng);
        return new String[]{"41", "google.streetview:cbll=" + v[0] + "," + v[1], v[0] + "," + v[1]};
    }

    public void onSelectGPSLocationClick(View view) {
        startLocationPicker(RecordStreetViewDialogListener.instance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fillLocation(requestCode, resultCode, data);
    }
}
