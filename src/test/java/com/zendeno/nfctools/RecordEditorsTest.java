package com.zendeno.nfctools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import app.wifi.scan.WifiScanParser;
import nfc.record.list.model.RecordItem;

import ezvcard.Ezvcard;
import ezvcard.VCard;

@RunWith(RobolectricTestRunner.class)
public class RecordEditorsTest {

    private static <T extends Activity> T open(Class<T> editor, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), editor);
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // Validate (the second button of buttons_validate_cancel), through the listener the editor sets
    private static Intent validate(Activity a) {
        a.findViewById(IdResources.btn2).performClick();
        return Shadows.shadowOf(a).getResultIntent();
    }

    private static Intent edit(HashMap<String, String> fields) {
        return new Intent().putExtra("itemUpdate", true).putExtra("itemHash", "h1").putExtra("itemFields", fields);
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> fields(Intent result) {
        return (HashMap<String, String>) result.getSerializableExtra("itemFields");
    }

    @Test
    public void wifiEditorReturnsCredentialFieldsAndReopens() throws Exception {
        RecordWifiActivity a = open(RecordWifiActivity.class, new Intent());
        assertNull(validate(a));
        assertEquals(a.getString(StringResources.err_some_fields_are_empty), ShadowToast.getTextOfLatestToast());
        ((Spinner) a.findViewById(IdResources.networkAuthTypeSpinner)).setSelection(5);
        ((Spinner) a.findViewById(IdResources.networkEncTypeSpinner)).setSelection(3);
        type(a, IdResources.myNetworkSSID, "home");
        type(a, IdResources.myNetworkPwd, "secret");
        Intent result = validate(a);
        assertEquals(13, result.getIntExtra("requestType", 0));
        assertEquals("[\"5\",\"3\",\"home\",\"secret\"]", result.getStringExtra("itemRecord"));
        assertEquals("home", result.getStringExtra("itemDescription"));
        // Written as a Wi-Fi credential that the reader parses back
        RecordItem item = new RecordItem();
        item.setType(13);
        item.setValue(result.getStringExtra("itemRecord"));
        WifiScanParser parser = new WifiScanParser(item.toNdefRecords().get(0).getPayload());
        assertEquals("home|WPA2 PERSONAL|AES|secret", parser.getSsid() + "|" + parser.getSecurityType() + "|" + parser.getCipherType() + "|" + parser.getPassword());

        Intent again = validate(open(RecordWifiActivity.class, edit(fields(result))));
        assertEquals(result.getStringExtra("itemRecord"), again.getStringExtra("itemRecord"));
        assertEquals("h1", again.getStringExtra("itemHash"));
        assertTrue(again.getBooleanExtra("itemUpdate", false));
    }

    @Test
    public void contactEditorWritesVCardAndRefusesWrongMail() {
        RecordContactActivity a = open(RecordContactActivity.class, new Intent());
        type(a, IdResources.myContactName, "Ann Lee");
        assertNull(validate(a));
        assertEquals(a.getString(StringResources.err_some_fields_are_empty), ShadowToast.getTextOfLatestToast());
        type(a, IdResources.myMail, "not a mail");
        assertNull(validate(a));
        assertEquals(a.getString(StringResources.err_incorrect_mail), ShadowToast.getTextOfLatestToast());
        type(a, IdResources.myMail, "ann@example.com");
        type(a, IdResources.myTel, "+33123");
        Intent result = validate(a);
        assertEquals(5, result.getIntExtra("requestType", 0));
        VCard vcard = Ezvcard.parse(result.getStringExtra("itemRecord")).first();
        assertEquals("Ann Lee", vcard.getFormattedName().getValue());
        assertEquals("+33123", vcard.getTelephoneNumbers().get(0).getText());
        assertEquals("ann@example.com", vcard.getEmails().get(0).getValue());
        assertEquals("Ann Lee\n+33123\nann@example.com\n", result.getStringExtra("itemDescription"));
        assertEquals("ann@example.com", fields(result).get("field4"));
    }

    @Test
    public void socialAndVideoEditorsKeepTheirSiteInTheFields() {
        RecordSocialActivity a = open(RecordSocialActivity.class, new Intent().putExtra("SOCIAL_ID", 22));
        assertNull(validate(a));
        assertEquals(a.getString(StringResources.err_some_fields_are_empty), ShadowToast.getTextOfLatestToast());
        type(a, IdResources.myUserNameRecord, "octo");
        Intent result = validate(a);
        assertEquals(14, result.getIntExtra("requestType", 0));
        assertEquals("https://github.com/octo", result.getStringExtra("itemRecord"));
        assertEquals("22", fields(result).get("field2"));
        // Reopened without SOCIAL_ID, as the Write tab does
        assertEquals("https://github.com/octo", validate(open(RecordSocialActivity.class, edit(fields(result)))).getStringExtra("itemRecord"));

        RecordVideoActivity v = open(RecordVideoActivity.class, new Intent().putExtra("VIDEO_ID", 27));
        type(v, IdResources.myCodeRecord, "42");
        result = validate(v);
        assertEquals(25, result.getIntExtra("requestType", 0));
        assertEquals("https://vimeo.com/42", result.getStringExtra("itemRecord"));
    }

    @Test
    public void streetViewEditorChecksCoordinatesThroughItsButtons() {
        RecordStreetViewActivity a = open(RecordStreetViewActivity.class, new Intent());
        type(a, IdResources.myLatRecord, "95");
        type(a, IdResources.myLngRecord, "2.35");
        assertNull(validate(a));
        assertEquals(a.getString(StringResources.err_incorrect_lat), ShadowToast.getTextOfLatestToast());
        type(a, IdResources.myLatRecord, "48.85");
        assertEquals("google.streetview:cbll=48.85,2.35", validate(a).getStringExtra("itemRecord"));
        // Without NFC Tasks the location button offers to install it
        a.findViewById(IdResources.myLocationButton).performClick();
        assertNotNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bluetoothGeocodeAndProximityPickersFillTheirFieldsOrOfferNfcTasks() {
        Intent place = new Intent().putExtra("GPSLocationLat", 48.85).putExtra("GPSLocationLng", 2.35);
        Object[][] pickers = {
                {RecordBluetoothActivity.class, IdResources.mySearchButton, "SELECT_BLUETOOTH_DEVICE",
                        new Intent().putExtra("BluetoothMacAddress", "00:11:22:AA:BB:CC"), IdResources.myMACRecord, "00:11:22:AA:BB:CC"},
                {RecordGeocodeActivity.class, IdResources.myLocationButton, "SELECT_GPS_LOCATION", place, IdResources.myLngRecord, "2.35"},
                {RecordProximitySearchActivity.class, IdResources.myLocationButton, "SELECT_GPS_LOCATION", place, IdResources.myLatRecord, "48.85"}};
        for (Object[] picker : pickers) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) picker[0], new Intent());
            android.app.AlertDialog before = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            a.findViewById((Integer) picker[1]).performClick();
            assertNotSame(before, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
            assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        }
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.zendeno.apps.nfctasks.se";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
        for (Object[] picker : pickers) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) picker[0], new Intent());
            a.findViewById((Integer) picker[1]).performClick();
            Intent started = Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals("com.zendeno.apps.nfctasks.se." + picker[2], started.getAction());
            Shadows.shadowOf(a).receiveResult(started, Activity.RESULT_OK, (Intent) picker[3]);
            assertEquals(picker[5], ((EditText) a.findViewById((Integer) picker[4])).getText().toString());
        }
    }

    @Test
    public void packagePickerReturnsTheChosenPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.app";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ChoosePackageActivity a = open(ChoosePackageActivity.class, new Intent());
        ListView list = a.findViewById(IdResources.mylistview_choose_task);
        app.commands.ListItem item = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            app.commands.ListItem row = (app.commands.ListItem) list.getAdapter().getItem(i);
            if (info.packageName.equals(row.getSubtitle())) item = row;
        }
        a.onItemClick(item);
        assertEquals(info.packageName, Shadows.shadowOf(a).getResultIntent().getStringExtra("packageName"));
    }

    @Test
    public void geocodeAndEmergencyEditorsAnswerTheirButtons() {
        RecordCustomGeocodeActivity g = open(RecordCustomGeocodeActivity.class, new Intent());
        type(g, IdResources.myMarkerLabelRecord, "Home");
        type(g, IdResources.myLatRecord, "48.85");
        type(g, IdResources.myLngRecord, "200");
        assertNull(validate(g));
        assertEquals(g.getString(StringResources.err_incorrect_lng), ShadowToast.getTextOfLatestToast());
        type(g, IdResources.myLngRecord, "2.35");
        assertEquals("geo:0,0?q=48.85,2.35(Home)", validate(g).getStringExtra("itemRecord"));

        RecordEmergencyActivity e = open(RecordEmergencyActivity.class, new Intent());
        e.findViewById(IdResources.btn1).performClick();
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(e).getResultCode());
        assertTrue(e.isFinishing());
    }

    @Test
    public void moreInformationSharesItsText() {
        MoreRecordInformationActivity a = open(MoreRecordInformationActivity.class, new Intent().putExtra("kIntentMoreInfo", "<b>Serial</b> 04:A2"));
        androidx.appcompat.widget.Toolbar toolbar = a.findViewById(IdResources.my_awesome_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(IdResources.menu_share, 0));
        Intent sent = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Serial 04:A2", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
