/*
 * Edits a map-location record made of a marker label, a latitude and a longitude, and on
 * validation returns it to the calling activity as a "geo:0,0?q=lat,lng(label)" URI. When opened
 * with the itemUpdate flag and an itemHash, the last step of onCreate prefills the three inputs
 * from an itemFields map. collectFieldValues sends the same field1 to field3 keys back, so the
 * caller can reopen the record later. Coordinates can also be picked in a separate app reached
 * through a custom intent action, and its answer arrives in onActivityResult under request code 1.
 * The inputs are bound in onCreate before any handler or prefill touches them.
 */
package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zendeno.libs.commons.ItemSortHelper;
import com.zendeno.libs.commons.StringUtil;
import com.zendeno.libs.commons.ToastUtils;
import com.zendeno.libs.commons.UrlLauncher;
import com.zendeno.libs.commons.ViewValueBinder;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.libs.core.WDCore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class RecordCustomGeocodeActivity extends AppCompatActivity {

    private EditText markerLabelInput;

    private EditText latitudeInput;

    private EditText longitudeInput;

    private boolean updateMode = false;
    private String itemHash = null;
    /**
     * Writes into the inputs, so it must run after they are bound. The fields are prefilled only
     * when the update flag is true and a hash is present. Both values are stored either way and
     * echoed back on validation.
     */
    private void loadItemFromIntent(){
        Intent i = getIntent();
        this.updateMode = i.getBooleanExtra("itemUpdate", false);
        this.itemHash = i.getStringExtra("itemHash");
        if(this.updateMode==true && this.itemHash!=null){
            // If the extra is missing, the cast yields null and the inputs keep their layout
            // defaults. field1, field2 and field3 map to label, latitude and longitude, in the
            // same order collectFieldValues uses.
            HashMap<String, String> itemFields = (HashMap<String, String>) i.getSerializableExtra("itemFields");
            if(itemFields!=null){
                ViewValueBinder.setEditTextValue(this.markerLabelInput, itemFields.get("field1"));
                ViewValueBinder.setEditTextValue(this.latitudeInput, itemFields.get("field2"));
                ViewValueBinder.setEditTextValue(this.longitudeInput, itemFields.get("field3"));
            }
        }
    }

    /**
     * Holds the raw text of each input, neither validated nor encoded, so a later update can
     * restore exactly what was typed.
     */
    private HashMap<String, String> collectFieldValues(){
        HashMap<String, String> itemFields = new HashMap<>();
        itemFields.put("field1", markerLabelInput.getText().toString());
        itemFields.put("field2", latitudeInput.getText().toString());
        itemFields.put("field3", longitudeInput.getText().toString());
        return itemFields;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves both inputs unchanged.
        if(resultCode==RESULT_OK){
            if(requestCode==1){ // NFCTasks Select Geolocation activity
                // The fallback values apply only when the picker omits an extra. String.valueOf on
                // a double gives text like "47.321472". The setSelection calls then move the
                // cursor to the end of that text.
                String lat = String.valueOf(data.getDoubleExtra("GPSLocationLat", 47.321472));
                String lng = String.valueOf(data.getDoubleExtra("GPSLocationLng", 5.041382));
                latitudeInput.setText(lat);
                latitudeInput.setSelection(lat.length());
                longitudeInput.setText(lng);
                longitudeInput.setSelection(lng.length());
            }
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Uses the same slide-right transition as the cancel and validate paths.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void onCancelButtonClick(View v)
    {
        // The caller receives RESULT_CANCELED with null data.
        setResult(RESULT_CANCELED, null);
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.record_custom_geocode);
        // Applies the orientation stored in the profile before the rest of the setup.
        int orientation = ProfileStore.getInstance().getOrientation(getApplicationContext());
        setRequestedOrientation(orientation);

        Toolbar myToolbar = (Toolbar) findViewById(IdResources.my_awesome_toolbar);
        myToolbar.setNavigationIcon(ResourceIds.arrow_back_white);
        setSupportActionBar(myToolbar);

        // These lookups must come before loadItemFromIntent and before any click handler reads the
        // inputs.
        markerLabelInput = (EditText) findViewById(IdResources.myMarkerLabelRecord);
        latitudeInput = (EditText) findViewById(IdResources.myLatRecord);
        longitudeInput = (EditText) findViewById(IdResources.myLngRecord);
        findViewById(IdResources.myLocationButton).setOnClickListener(new RecordFieldsFirstClickListener(this));
        findViewById(IdResources.btn1).setOnClickListener(new RecordFieldsSecondClickListener(this));
        findViewById(IdResources.btn2).setOnClickListener(new RecordFieldsThirdClickListener(this));

        loadItemFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar arrow behaves exactly like the back key, including its animation.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onSelectGPSLocationClick(View v){
        // Checks for the picker app's package before building the intent.
        if(ItemSortHelper.isAppInstalled("com.zendeno.apps.nfctasks.se")) {
            // Start GPS Location Selection activity
            Intent i = new Intent();
            i.setAction("com.zendeno.apps.nfctasks.se.SELECT_GPS_LOCATION");
            String lat = latitudeInput.getText().toString();
            String lng = longitudeInput.getText().toString();

            // The current coordinates are sent as a starting point only when both are valid.
            // Otherwise the picker receives no position extras.
            if(StringUtil.isValidLatitude(lat) && StringUtil.isValidLongitude(lng)) {
                i.putExtra("GPSLocationLat", Double.valueOf(lat));
                i.putExtra("GPSLocationLng", Double.valueOf(lng));
            }

            try
            {
                // Request code 1 is the value onActivityResult checks. If the installed app cannot
                // handle the action, the exception is caught and a toast asks the user to update.
                startActivityForResult(i, 1);
            }catch(Exception e){ // NFC Tasks appears to not be installed or support this feature...
                ToastUtils.showToastOnUiThread(this, getString(StringResources.need_update_nfctasks));
            }
        }
        else{
            // Opens the NFC Tasks update page when the positive button is pressed
            DialogInterface.OnClickListener dl = RecordCustomGeocodeDialogListener.instance;
            // Both buttons share one listener, which tells them apart by the button value it
            // receives.
            new AlertDialog.Builder(this)
                    .setTitle(getString(StringResources.dialog_require_nfc_tasks_title))
                    .setMessage(getString(StringResources.dialog_require_nfc_tasks_description))
                    .setPositiveButton(getString(StringResources.dialog_require_nfc_tasks_yes), dl)
                    .setNegativeButton(getString(StringResources.dialog_require_nfc_tasks_no), dl)
                    .setIcon(ResourceIds.info_icon)
                    .show();
        }
    }

    // Handler of the "requires NFC Tasks" dialog, shared by the editors' dialog listeners
    public static void onRequireNfcTasksClick(DialogInterface dialog, int which) {
        // Only the positive button opens the update page. The negative button just dismisses the
        // dialog.
        if(which == DialogInterface.BUTTON_POSITIVE){
            UrlLauncher.openUrl("https://apps.example/nfctasks/update/");
        }
    }

    public void onValidateButtonClick(View v)
    {
        // Validation process:
        String markerLabel = markerLabelInput.getText().toString();
        String lat = latitudeInput.getText().toString();
        String lng = longitudeInput.getText().toString();

        // Checks run in this order, and the first failure shows its toast and keeps the screen
        // open. For example, an empty label is reported even when the coordinates are also
        // invalid.
        if(markerLabel.isEmpty())
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_empty));
        else if(lat.isEmpty())
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_lat_is_empty));
        else if(!StringUtil.isValidLatitude(lat))
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_lat));
        else if(lng.isEmpty())
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_lng_is_empty));
        else if(!StringUtil.isValidLongitude(lng))
            ToastUtils.showToastOnUiThread(this, getString(StringResources.err_incorrect_lng));
        else
        {
            String myPayload = "";
            try
            {
                // Only the label is URL-encoded, so "My park" becomes "My+park". The latitude and
                // longitude are inserted as typed because they were already validated. With lat
                // "48.85" and lng "2.35", the payload is "geo:0,0?q=48.85,2.35(My+park)".
                String markerLabelEncoded = URLEncoder.encode(markerLabel, "utf-8");
                // Build geo URI payload
                myPayload = "geo:0,0?q=" + lat + "," + lng + "(" + markerLabelEncoded + ")";
            }catch(UnsupportedEncodingException e){
                // On an encoding failure, the exception is logged, an error toast is shown, and no
                // result is set.
                WDCore.logException(e);
                ToastUtils.showToastOnUiThread(this, getString(StringResources.err_some_fields_are_incorrect));
                return;
            }
            // Return data to parent activity
            Intent myResultIntent = new Intent();
            // Every record from this screen carries these same fixed mode and type values.
            myResultIntent.putExtra("requestMode", 1);
            myResultIntent.putExtra("requestType", 42);
            myResultIntent.putExtra("itemRecord", myPayload);
            // The description puts the label on its first line and "lat,lng" on the second, for
            // example "Park\n48.85,2.35".
            myResultIntent.putExtra("itemDescription", markerLabel + "\n" + lat + "," + lng);
            // The hash and update flag are returned exactly as received, so the caller can tell a
            // new record from an edited one.
            myResultIntent.putExtra("itemHash", this.itemHash);
            myResultIntent.putExtra("itemUpdate", this.updateMode);
            myResultIntent.putExtra("itemFields", collectFieldValues());
            setResult(RESULT_OK, myResultIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }
}
