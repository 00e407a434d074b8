package app.libs.nfc.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import app.nfc.io.NfcIoHelper;
import app.nfc.tag.NtagHelper;

import com.zendeno.libs.commons.TagProfileBuilder;

import java.util.ArrayList;

import nfcstandin.ShadowStandInNfcAdapter;
import nfcstandin.StandInTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class NfcReaderTest {

    /** A screen wired to the reader the way the app's screens are. */
    public static class ReaderActivity extends Activity implements NfcReaderListener {
        NfcReader reader;
        ArrayList<String> events = new ArrayList<String>();
        NfcTag lastRead;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            reader = new NfcReader(this);
            reader.setListener(this);
            reader.init();
        }

        @Override
        protected void onResume() {
            super.onResume();
            reader.resume();
        }

        @Override
        protected void onNewIntent(android.content.Intent intent) {
            reader.handleIntent(intent);
        }

        @Override
        public void onAdapterError(int errorCode) {
            events.add("adapter " + errorCode);
        }

        @Override
        public void onTagRead(NfcTag tag) {
            lastRead = tag;
        }

        @Override
        public void onTagWritten(NfcTag tag) {
            events.add("written");
        }
    }

    private static NdefMessage message(String text, String uri) {
        return new NdefMessage(NdefRecord.createTextRecord("en", text), NdefRecord.createUri(Uri.parse(uri)));
    }

    @Test
    public void presentedTagReachesListenerWithRecords() throws Exception {
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        ShadowStandInNfcAdapter adapter = Shadow.extract(NfcAdapter.getDefaultAdapter(activity));
        adapter.present(new StandInTag(message("hello", "tel:123")));

        assertEquals(2, activity.lastRead.getRecords().size());
        assertEquals("hello", activity.lastRead.getRecords().get(0).getText());
        assertEquals(7, activity.lastRead.getRecords().get(1).getRecordType());
        assertEquals("{\"field1\":\"hello\"}", TagProfileBuilder.buildProfileData(activity.lastRead)
                .getJSONArray("tag.profile.data").getJSONObject(0).getJSONObject("tag.profile.fields").toString());
    }

    @Test
    public void readAfterWriteReturnsWhatWasWritten() {
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class).setup();
        ReaderActivity activity = controller.get();
        StandInTag standIn = new StandInTag(null);
        NfcTag tag = new NfcTag(standIn.tag());
        activity.reader.writeTag(tag, message("written", "https://example.org"));

        controller.newIntent(standIn.intent());

        assertEquals("[written]", activity.events.toString());
        assertEquals(message("written", "https://example.org"), activity.lastRead.getNdefMessage());
        assertEquals("NTAG213", NtagHelper.getTagType(new NfcIoHelper(standIn.tag())));
    }

    @Test
    public void lockedTagRefusesWriteAndDisabledAdapterIsReported() {
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        StandInTag standIn = new StandInTag(message("a", "tel:1"));
        NfcTag tag = new NfcTag(standIn.tag());
        activity.reader.lockTag(tag);
        ArrayList<Integer> errors = new ArrayList<Integer>();
        activity.reader.setListener(new NfcReaderListener() {
            @Override
            public void onWriteError(int errorCode) {
                errors.add(errorCode);
            }

            @Override
            public void onAdapterError(int errorCode) {
                errors.add(errorCode);
            }
        });
        activity.reader.writeTag(new NfcTag(standIn.tag()), message("b", "tel:2"));
        ((ShadowStandInNfcAdapter) Shadow.extract(NfcAdapter.getDefaultAdapter(activity))).setEnabled(false);
        activity.reader.resume();

        assertEquals("[-4, -3]", errors.toString());
    }
}
