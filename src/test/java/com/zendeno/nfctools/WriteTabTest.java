package com.zendeno.nfctools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.widget.EditText;
import android.widget.ListView;

import com.zendeno.apps.nfctools.se.AppStartTest;
import com.zendeno.libs.core.ProfileStore;
import nfcstandin.StandInTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriteTabTest {

    // "Add a record", then the editor's result as it comes back through the chooser
    private static void addRecord(Activity main, Class<? extends Activity> editor, int fieldId, String text) {
        ListView list = main.findViewById(R.id.mylistview_section1);
        list.getAdapter().getView(0, null, list).performClick();
        ShadowActivity shadow = Shadows.shadowOf(main);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ChooseRecordActivity.class.getName(), chooser.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(editor, new Intent()).setup().get();
        ((EditText) a.findViewById(fieldId)).setText(text);
        a.findViewById(IdResources.btn2).performClick();
        shadow.receiveResult(chooser, Activity.RESULT_OK, Shadows.shadowOf(a).getResultIntent());
    }

    private static InfoDialogFragment write(Activity main) {
        main.findViewById(R.id.write_button).performClick();
        ShadowLooper.idleMainLooper();
        return (InfoDialogFragment) main.getFragmentManager().findFragmentByTag("tagDialog");
    }

    @Test
    public void twoRecordsAddedAreWrittenAndReadBack() throws Exception {
        ProfileStore.getInstance().clearTags();
        Activity main = AppStartTest.startFromLauncher();
        ((ConfirmationActivity) main).onHelpSkipClick(null);
        addRecord(main, RecordTextActivity.class, IdResources.myTextRecord, "hello");
        addRecord(main, RecordURIActivity.class, IdResources.myURIRecord, "example.org");

        InfoDialogFragment dialog = write(main);
        assertEquals(main.getString(StringResources.write_dialog_title), dialog.getOptions().get("dialog_title"));
        StandInTag tag = new StandInTag(null);
        ReadTabTest.adapter(main).present(tag);
        assertEquals(main.getString(StringResources.write_complete), ShadowToast.getTextOfLatestToast());

        ReadTabTest.adapter(main).present(tag);
        assertEquals("[Tag record 1 - Text: hello, Tag record 2 - URL URI: http://example.org]",
                ReadTabTest.rows(main).subList(8, 10).toString());
    }

    @Test
    public void cancelLockedAndTooSmallTags() throws Exception {
        ProfileStore.getInstance().clearTags();
        Activity main = AppStartTest.startFromLauncher();
        addRecord(main, RecordTextActivity.class, IdResources.myTextRecord, "hello");

        // Cancelled: the next tag is only read
        write(main).getView().findViewById(R.id.dialog_cancel_button).performClick();
        ShadowLooper.idleMainLooper();
        StandInTag tag = new StandInTag(new NdefMessage(NdefRecord.createTextRecord("en", "kept")));
        ReadTabTest.adapter(main).present(tag);
        assertTrue(ReadTabTest.rows(main).contains("Tag record 1 - Text: kept"));

        tag.memory[15] = 0x0F;
        write(main);
        ReadTabTest.adapter(main).present(tag);
        assertEquals(main.getString(StringResources.write_error), ShadowToast.getTextOfLatestToast());

        addRecord(main, RecordTextActivity.class, IdResources.myTextRecord, new String(new char[150]).replace('\0', 'x'));
        write(main);
        ReadTabTest.adapter(main).present(new StandInTag(null));
        assertEquals(main.getString(StringResources.write_error_size), ShadowToast.getTextOfLatestToast());
    }
}
