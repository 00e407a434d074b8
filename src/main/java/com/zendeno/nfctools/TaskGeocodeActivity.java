package com.zendeno.nfctools;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cyvitia.TaskType;

import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.commons.StringUtil;

import java.util.HashMap;

/**
 * Editor screen for a location task: show the place on a map (this screen) or in Street View
 * (TaskStreetViewActivity, which only sets its type). The task is "latitude,longitude".
 */
public class TaskGeocodeActivity extends BaseActivity {

    protected int geoTaskType = TaskType.TASK_MISC_GEO.value;

    private EditText latitudeEdit;
    private EditText longitudeEdit;
    private boolean isUpdate = false;
    private String itemHash = null;

    private HashMap<String, String> collectFields() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("field1", latitudeEdit.getText().toString());
        fields.put("field2", longitudeEdit.getText().toString());
        return fields;
    }

    private void restoreFields() {
        Intent i = getIntent();
        isUpdate = i.getBooleanExtra("itemUpdate", false);
        itemHash = i.getStringExtra("itemHash");
        if (isUpdate && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) i.getSerializableExtra("itemFields");
            if (fields != null) {
                ViewValueBinder.setEditTextValue(latitudeEdit, fields.get("field1"));
                ViewValueBinder.setEditTextValue(longitudeEdit, fields.get("field2"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v) {
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_geocode);
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setupToolbar(toolbar);
        latitudeEdit = (EditText) findViewById(IdResources.myLat);
        longitudeEdit = (EditText) findViewById(IdResources.myLng);
        restoreFields();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskType(geoTaskType);
    }

    public void onValidateButtonClick(View v) {
        String lat = latitudeEdit.getText().toString();
        String lng = longitudeEdit.getText().toString();
        int errorMsgId = 0;
        if (lat.isEmpty()) {
            errorMsgId = StringResources.err_lat_is_empty;
        } else if (!StringUtil.isValidLatitude(lat)) {
            errorMsgId = StringResources.err_incorrect_lat;
        } else if (lng.isEmpty()) {
            errorMsgId = StringResources.err_lng_is_empty;
        } else if (!StringUtil.isValidLongitude(lng)) {
            errorMsgId = StringResources.err_incorrect_lng;
        }
        if (errorMsgId != 0) {
            ToastUtils.showToastOnUiThread(this, getString(errorMsgId));
            return;
        }
        Intent i = new Intent();
        i.putExtra("requestMode", 2);
        i.putExtra("requestType", geoTaskType);
        i.putExtra("itemTask", lat + "," + lng);
        i.putExtra("itemDescription", lat + ", " + lng);
        i.putExtra("itemHash", itemHash);
        i.putExtra("itemUpdate", isUpdate);
        i.putExtra("itemFields", collectFields());
        setResult(RESULT_OK, i);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }
}
