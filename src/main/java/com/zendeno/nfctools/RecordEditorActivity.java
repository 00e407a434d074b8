package com.zendeno.nfctools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.StringUtil;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;

import java.util.HashMap;

/**
 * The editors written like RecordMailActivity: each names its layout, its field views (field1..N,
 * EditText or Spinner) and turns their values into its record.
 */
public abstract class RecordEditorActivity extends AppCompatActivity {

    private boolean updateMode = false;
    private String itemHash = null;
    private View[] fieldViews;
    protected String itemRecordExtra;
    // Fields that no view holds (a picker's choice), returned with the views' field1..N
    protected final HashMap<String, String> extraFields = new HashMap<>();

    protected abstract int getLayoutId();

    protected abstract int[] getFieldIds();

    /** Returns {requestType, itemRecord, itemDescription}, or null after telling the user what is wrong. */
    protected abstract String[] buildRecord(String[] values);

    protected String[] fail(int messageId) {
        ToastUtils.showToastOnUiThread(this, getString(messageId));
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setRequestedOrientation(ProfileStore.getInstance().getOrientation(getApplicationContext()));
        Toolbar toolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        toolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(toolbar);

        int[] ids = getFieldIds();
        fieldViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            fieldViews[i] = findViewById(ids[i]);
        }
        Intent intent = getIntent();
        updateMode = intent.getBooleanExtra("itemUpdate", false);
        itemHash = intent.getStringExtra("itemHash");
        if (updateMode && itemHash != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> fields = (HashMap<String, String>) intent.getSerializableExtra("itemFields");
            if (fields != null) {
                for (int i = 0; i < fieldViews.length; i++) {
                    if (fieldViews[i] instanceof Spinner) {
                        ViewValueBinder.setSpinnerValue((Spinner) fieldViews[i], fields.get("field" + (i + 1)));
                    } else {
                        ViewValueBinder.setEditTextValue((EditText) fieldViews[i], fields.get("field" + (i + 1)));
                    }
                }
            }
        }
    }

    private String[] fieldValues() {
        String[] values = new String[fieldViews.length];
        for (int i = 0; i < fieldViews.length; i++) {
            values[i] = fieldViews[i] instanceof Spinner
                    ? String.valueOf(((Spinner) fieldViews[i]).getSelectedItemPosition())
                    : ((EditText) fieldViews[i]).getText().toString();
        }
        return values;
    }

    public void onValidateButtonClick(View view) {
        String[] values = fieldValues();
        String[] record = buildRecord(values);
        if (record == null) {
            return;
        }
        HashMap<String, String> fields = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            fields.put("field" + (i + 1), values[i]);
        }
        fields.putAll(extraFields);
        Intent result = new Intent();
        result.putExtra("requestMode", 1);
        result.putExtra("requestType", Integer.parseInt(record[0]));
        result.putExtra("itemRecord", record[1]);
        result.putExtra("itemRecordExtra", itemRecordExtra);
        result.putExtra("itemDescription", record[2]);
        result.putExtra("itemHash", itemHash);
        result.putExtra("itemUpdate", updateMode);
        result.putExtra("itemFields", fields);
        setResult(Activity.RESULT_OK, result);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    // Starts a picker of NFC Tasks (request 1), or offers to install it
    protected void startNfcTasksPicker(Intent intent, DialogInterface.OnClickListener dialogListener) {
        if (ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            try {
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                ToastUtils.showToastOnUiThread(this, getString(StringResources.need_update_nfctasks));
            }
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(getString(StringResources.dialog_require_nfc_tasks_title))
                    .setMessage(getString(StringResources.dialog_require_nfc_tasks_description))
                    .setPositiveButton(getString(StringResources.dialog_require_nfc_tasks_yes), dialogListener)
                    .setNegativeButton(getString(StringResources.dialog_require_nfc_tasks_no), dialogListener)
                    .setIcon(ResourceIds.info_icon)
                    .show();
        }
    }

    // The location picker of NFC Tasks, as in RecordCustomGeocodeActivity, for the editors with
    // latitude and longitude fields
    protected void startLocationPicker(DialogInterface.OnClickListener dialogListener) {
        Intent intent = new Intent("com.zendeno.apps.nfctasks.se.SELECT_GPS_LOCATION");
        String lat = ((EditText) findViewById(IdResources.myLatRecord)).getText().toString();
        String lng = ((EditText) findViewById(IdResources.myLngRecord)).getText().toString();
        if (StringUtil.isValidLatitude(lat) && StringUtil.isValidLongitude(lng)) {
            intent.putExtra("GPSLocationLat", Double.valueOf(lat));
            intent.putExtra("GPSLocationLng", Double.valueOf(lng));
        }
        startNfcTasksPicker(intent, dialogListener);
    }

    // The place picked by startLocationPicker fills the latitude and longitude fields
    protected void fillLocation(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            ((EditText) findViewById(IdResources.myLatRecord)).setText(String.valueOf(data.getDoubleExtra("GPSLocationLat", 47.321472)));
            ((EditText) findViewById(IdResources.myLngRecord)).setText(String.valueOf(data.getDoubleExtra("GPSLocationLng", 5.041382)));
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onCancelButtonClick(View view) {
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
