package com.zendeno.nfctools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import app.libs.nfc.core.NfcReader;
import app.libs.nfc.core.NfcTag;
import com.zendeno.libs.commons.JsonUtils;
import com.zendeno.libs.commons.TagProfileBuilder;
import com.zendeno.libs.core.ProfileStore;
import nfc.record.list.model.RecordItem;
import nfcstandin.StandInTag;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecordKindsReadBackTest {

    // Each editor with its inputs: view id, then its text (a Spinner takes a position)
    private static final Object[][] EDITORS = {
            {RecordTextActivity.class, IdResources.myTextRecord, "hello"},
            {RecordURIActivity.class, IdResources.myURIRecord, "example.org", IdResources.mySpinner, "1"},
            {RecordCustomURIActivity.class, IdResources.myCustomURIRecord, "myapp://open"},
            {RecordSearchActivity.class, IdResources.myKeywordRecord, "nfc tags"},
            {RecordSocialActivity.class, IdResources.myUserNameRecord, "someone"},
            {RecordVideoActivity.class, IdResources.myCodeRecord, "abc123"},
            {RecordFileActivity.class, IdResources.myFilePath, "/sdcard/a.txt"},
            {RecordApplicationActivity.class, IdResources.myAppRecord, "com.example.app"},
            {RecordMailActivity.class, IdResources.myMailTo, "a@b.org", IdResources.myMailObject, "Hi", IdResources.myMailMessage, "Text"},
            {RecordContactActivity.class, IdResources.myContactName, "Ann Lee", IdResources.myTel, "123"},
            {RecordTelActivity.class, IdResources.myTelRecord, "0123456"},
            {RecordSMSActivity.class, IdResources.mySMSTo, "0123456", IdResources.mySMSMessage, "hello"},
            {RecordGeocodeActivity.class, IdResources.myLatRecord, "48.85", IdResources.myLngRecord, "2.35"},
            {RecordCustomGeocodeActivity.class, IdResources.myMarkerLabelRecord, "Home", IdResources.myLatRecord, "48.85", IdResources.myLngRecord, "2.35"},
            {RecordAddressActivity.class, IdResources.myAddressRecord, "1 Main Street"},
            {RecordDestinationActivity.class, IdResources.myDestination, "Paris"},
            {RecordProximitySearchActivity.class, IdResources.myKeywordRecord, "cafe", IdResources.myLatRecord, "48.85", IdResources.myLngRecord, "2.35"},
            {RecordStreetViewActivity.class, IdResources.myLatRecord, "48.85", IdResources.myLngRecord, "2.35"},
            {RecordBitcoinActivity.class, IdResources.myAddress, "1BoatSLRHtKNngkdXEeobR76b53LETtpyT", IdResources.myAmount, "0.5", IdResources.myMessage, "thanks"},
            {RecordBluetoothActivity.class, IdResources.myMACRecord, "00:11:22:AA:BB:CC"},
            {RecordWifiActivity.class, IdResources.networkAuthTypeSpinner, "5", IdResources.networkEncTypeSpinner, "3", IdResources.myNetworkSSID, "home", IdResources.myNetworkPwd, "secret"},
            {RecordCustomActivity.class, IdResources.myCustomMimeRecord1, "text", IdResources.myCustomMimeRecord2, "plain", IdResources.myCustomDataRecord, "data"},
            // Texts with a URI's separators, spaces and percent signs come back whole
            {RecordMailActivity.class, IdResources.myMailTo, "a@b.org", IdResources.myMailObject, "Tea & cake", IdResources.myMailMessage, "50% off"},
            {RecordSMSActivity.class, IdResources.mySMSTo, "0123456", IdResources.mySMSMessage, "50% off"},
            {RecordBitcoinActivity.class, IdResources.myAddress, "1BoatSLRHtKNngkdXEeobR76b53LETtpyT", IdResources.myAmount, "0.5", IdResources.myMessage, "tea & cake"},
            {RecordCustomGeocodeActivity.class, IdResources.myMarkerLabelRecord, "50% off", IdResources.myLatRecord, "48.85", IdResources.myLngRecord, "2.35"}};

    @Test
    @SuppressWarnings("unchecked")
    public void eachKindReadsBackAsTheSameKindAndFields() throws Exception {
        ArrayList<String> wrong = new ArrayList<>();
        for (Object[] editor : EDITORS) {
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) editor[0], new Intent()).setup().get();
            for (int i = 1; i < editor.length; i += 2) {
                if (a.findViewById((Integer) editor[i]) instanceof Spinner) {
                    ((Spinner) a.findViewById((Integer) editor[i])).setSelection(Integer.parseInt((String) editor[i + 1]));
                } else {
                    ((EditText) a.findViewById((Integer) editor[i])).setText((String) editor[i + 1]);
                }
            }
            a.findViewById(IdResources.btn2).performClick();
            Intent result = Shadows.shadowOf(a).getResultIntent();
            JSONObject back = readBack(a, result.getIntExtra("requestType", 0), result.getStringExtra("itemRecord"), result.getStringExtra("itemRecordExtra")).getJSONObject(0);
            String got = back.optJSONObject("tag.profile.config") == null ? "nothing"
                    : back.getJSONObject("tag.profile.config").getString("requestType") + " " + JsonUtils.jsonToMap(back.getJSONObject("tag.profile.fields"));
            String sent = result.getIntExtra("requestType", 0) + " " + result.getSerializableExtra("itemFields");
            if (!sent.equals(got)) {
                wrong.add(((Class<?>) editor[0]).getSimpleName() + ": " + sent + " -> " + got);
            }
        }
        assertEquals("", String.join("\n", wrong));
    }

    @Test
    public void emergencyRecordReadsBackAsOneRecordWithItsFields() throws Exception {
        ActivityController<RecordEmergencyActivity> controller = Robolectric.buildActivity(RecordEmergencyActivity.class, new Intent()).setup();
        RecordEmergencyActivity a = controller.get();
        ((Spinner) a.findViewById(IdResources.my_lang_spinner)).setSelection(5);
        ((EditText) a.findViewById(IdResources.my_full_names)).setText("Ann");
        a.birthYear = 1931;
        a.birthMonth = 4;
        a.birthDay = 7;
        // The screen turns
        a = controller.recreate().get();
        assertEquals(1931, a.birthYear);
        ((Spinner) a.findViewById(IdResources.my_blood_type_spinner)).setSelection(3);
        ((EditText) a.findViewById(IdResources.my_contact_name)).setText("Bo");
        ((EditText) a.findViewById(IdResources.my_contact_tel)).setText("+1");
        a.findViewById(IdResources.btn2).performClick();
        Intent result = Shadows.shadowOf(a).getResultIntent();
        JSONArray back = readBack(a, 43, result.getStringExtra("itemRecord"), null, 1, "Bo (+1)", null);
        assertEquals(2, back.length());
        assertEquals("43", back.getJSONObject(0).getJSONObject("tag.profile.config").getString("requestType"));
        assertEquals(result.getStringExtra("itemRecord"), back.getJSONObject(0).getJSONObject("tag.profile.config").getString("itemRecord"));
        assertEquals(result.getSerializableExtra("itemFields"), JsonUtils.jsonToMap(back.getJSONObject(0).getJSONObject("tag.profile.fields")));
        assertEquals("1", back.getJSONObject(1).getJSONObject("tag.profile.config").getString("requestType"));
    }

    @Test
    public void bitcoinAddressAloneReadsBackAsBitcoinRecord() throws Exception {
        RecordBitcoinActivity a = Robolectric.buildActivity(RecordBitcoinActivity.class, new Intent()).setup().get();
        ((EditText) a.findViewById(IdResources.myAddress)).setText("1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        a.findViewById(IdResources.btn2).performClick();
        JSONObject back = readBack(a, 29, Shadows.shadowOf(a).getResultIntent().getStringExtra("itemRecord"), null).getJSONObject(0);
        assertEquals("29", back.getJSONObject("tag.profile.config").getString("requestType"));
        assertEquals("1BoatSLRHtKNngkdXEeobR76b53LETtpyT", back.getJSONObject("tag.profile.fields").getString("field1"));
    }

    // The records (type, itemRecord, itemRecordExtra, ...) added to the list, written to a tag
    // through the stand-in and read back as the import reads them
    private static JSONArray readBack(Activity a, Object... records) throws Exception {
        ProfileStore store = ProfileStore.getInstance();
        store.clearTags();
        for (int i = 0; i < records.length; i += 3) {
            RecordItem item = new RecordItem();
            item.setType((Integer) records[i]);
            item.setValue((String) records[i + 1]);
            item.setExtra((String) records[i + 2]);
            store.putRecord(item, false);
        }
        StandInTag tag = new StandInTag(null);
        NfcReader reader = new NfcReader(a);
        reader.writeTag(new NfcTag(tag.tag()), store.buildNdefMessage());
        NfcTag read = new NfcTag(tag.tag());
        reader.readTag(read);
        return TagProfileBuilder.buildProfileData(read).getJSONArray("tag.profile.data");
    }
}
