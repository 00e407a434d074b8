package com.zendeno.nfctools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import app.commands.ListItem;
import com.zendeno.apps.nfctools.se.AppStartTest;
import com.zendeno.apps.nfctools.se.MainActivitySE;
import nfc.record.list.model.RecordItem;
import nfcstandin.ShadowStandInNfcAdapter;
import nfcstandin.StandInTag;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class ReadTabTest {

    static ShadowStandInNfcAdapter adapter(Activity activity) {
        return Shadow.extract(NfcAdapter.getDefaultAdapter(activity));
    }

    // "title: subtitle" of each row of the Read tab
    static ArrayList<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.mylistview_section0);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ListItem row = (ListItem) list.getAdapter().getItem(i);
            rows.add(row.getTitle() + ": " + row.getSubtitle());
        }
        return rows;
    }

    @Test
    public void twoTagsShowTheirDetailsAndRecords() throws Exception {
        Activity activity = AppStartTest.startFromLauncher();
        adapter(activity).present(new StandInTag(new NdefMessage(NdefRecord.createUri(Uri.parse("https://example.org")),
                NdefRecord.createTextRecord("en", "hello"))));

        ArrayList<String> rows = rows(activity);
        assertEquals("[Tag type: NTAG213, Tag techlist: NfcA, MifareUltralight, Ndef, Tag serial number: 04112233445566, "
                + "Tag ATQA: 0x4400, Tag SAK: 0x00, Tag size: 28 / 142 Bytes, Tag writable: Yes, Tag canmakereadonly: Yes, "
                + "Tag record 1 - URL URI: https://example.org, Tag record 2 - Text: hello]", rows.toString());
        ListView list = activity.findViewById(R.id.mylistview_section0);
        list.getAdapter().getView(9, null, list).performClick();
        Intent more = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreRecordInformationActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("hello", more.getStringExtra("kIntentMoreInfo"));

        RecordItem wifi = new RecordItem();
        wifi.setType(13);
        wifi.setValue("[\"5\",\"3\",\"home\",\"secret\"]");
        adapter(activity).present(new StandInTag(new NdefMessage(wifi.toNdefRecords().get(0))));
        assertEquals("Tag record 1 - Record Wi-Fi: home\nWPA2 PERSONAL / AES", rows(activity).get(8));
    }

    @Test
    public void disabledAdapterAndReadErrorAreShown() {
        ActivityController<MainActivitySE> controller = Robolectric.buildActivity(MainActivitySE.class).setup();
        MainActivitySE activity = controller.get();
        TextView text = activity.findViewById(R.id.mainlayout_section0_text1);
        adapter(activity).setEnabled(false);
        controller.pause().resume();
        assertEquals(activity.getString(StringResources.err_adapter_disable), text.getText().toString());

        adapter(activity).setEnabled(true);
        controller.pause().resume();
        // A tag that is NfcA only: no NDEF to read
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[]{0x44, 0x00});
        StandInTag standIn = new StandInTag(null);
        Tag tag = new Tag(new byte[]{1, 2, 3, 4}, new int[]{1}, new Bundle[]{nfcA}, 1, 0L, standIn);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        assertEquals(activity.getString(StringResources.err_nfc_reading), text.getText().toString());
    }
}
