package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.TransceiveResult;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.nfc.tag.Topaz512Validator;

import nfcstandin.StandInTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TagMemoryCommandsTest {

    /** A tag whose READ answers only below the given page; -1: the tag is lost on every exchange. */
    static StandInTag tag(final int readablePages) {
        return new StandInTag(new NdefMessage(NdefRecord.createTextRecord("en", "hello"))) {
            @Override
            public TransceiveResult transceive(int handle, byte[] data, boolean raw) {
                if (readablePages < 0) return new TransceiveResult(TransceiveResult.RESULT_TAGLOST, null);
                if (data[0] == 0x30 && data[1] >= readablePages) return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
                return super.transceive(handle, data, raw);
            }
        };
    }

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static <T extends Activity> T present(ActivityController<T> controller, StandInTag tag) {
        controller.newIntent(tag.intent());
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String row(Activity activity, int menuId, int page) {
        shadowOf(activity).clickMenuItem(menuId);
        return (String) ((ListView) activity.findViewById(IdResources.mylistview_memory)).getItemAtPosition(page);
    }

    @Test
    public void readMemoryShowsPagesInHexAsciiAccessAndExports() {
        ReadMemoryActivity activity = present(Robolectric.buildActivity(ReadMemoryActivity.class).setup(), tag(45));
        assertEquals(45, ((ListView) activity.findViewById(IdResources.mylistview_memory)).getCount());
        assertEquals("Page 04  03 0C D1 01", row(activity, IdResources.menu_show_hex, 4));
        assertEquals("Page 06  nhel", row(activity, IdResources.menu_show_ascii, 6));
        assertEquals("Page 07  lo\uFFFD.", row(activity, IdResources.menu_show_utf8, 7));
        assertEquals("Page 00  " + activity.getString(StringResources.memory_access_read_only), row(activity, IdResources.menu_show_access, 0));
        assertEquals("Page 04  " + activity.getString(StringResources.memory_access_readable_writable), row(activity, IdResources.menu_show_access, 4));
        assertEquals("Page 43  " + activity.getString(StringResources.memory_access_write_only), row(activity, IdResources.menu_show_access, 43));

        shadowOf(activity).clickMenuItem(IdResources.menu_export);
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Page 04  " + activity.getString(StringResources.memory_access_readable_writable) + "\n"));
    }

    @Test
    public void accessStatesFollowLockAndPasswordBytes() {
        StandInTag tag = tag(45);
        tag.memory[10] = 0x10;          // lock bit of page 4
        tag.memory[167] = 4;            // AUTH0: password from page 4
        tag.memory[168] = (byte) 0x80;  // PROT: read and write need it
        ReadMemoryActivity activity = present(Robolectric.buildActivity(ReadMemoryActivity.class).setup(), tag);
        assertEquals("Page 04  " + activity.getString(StringResources.memory_access_read_only_password_protected), row(activity, IdResources.menu_show_access, 4));
        assertEquals("Page 05  " + activity.getString(StringResources.memory_access_read_write_password_protected), row(activity, IdResources.menu_show_access, 5));
        // Below AUTH0 no password is asked
        assertEquals("Page 03  " + activity.getString(StringResources.memory_access_readable_writable), row(activity, IdResources.menu_show_access, 3));
    }

    // Type 1 lock bits: 1 read only, 3 read and write
    @Test
    public void topazSegmentStatesReadTheirOwnLockBit() {
        byte[] memory = new byte[128];
        memory[112] = (byte) 0x80;  // segment 7 locked, 8 not
        memory[122] = 0x01;         // the first segment of each dynamic lock pair
        memory[124] = 0x01;
        memory[126] = 0x01;
        assertEquals(3, Topaz512Validator.getSegmentState(memory, 8));
        assertEquals(1, Topaz512Validator.getSegmentState(memory, 16));
        assertEquals(3, Topaz512Validator.getSegmentState(memory, 17));
        assertEquals(1, Topaz512Validator.getSegmentState(memory, 33));
        assertEquals(1, Topaz512Validator.getSegmentState(memory, 49));
    }

    @Test
    public void readMemoryErrors() {
        // The tag is lost: nothing is read
        ReadMemoryActivity activity = present(Robolectric.buildActivity(ReadMemoryActivity.class).setup(), tag(-1));
        InfoDialogFragment dialog = (InfoDialogFragment) activity.getFragmentManager().findFragmentByTag("tagDialog");
        assertEquals(activity.getString(StringResources.read_memory_error), dialog.getOptions().get("dialog_text"));

        // Pages from 16 on are not readable: the access view lacks the configuration bytes
        activity = present(Robolectric.buildActivity(ReadMemoryActivity.class).setup(), tag(16));
        assertEquals("Page 15  00 00 00 00", row(activity, IdResources.menu_show_hex, 15));
        shadowOf(activity).clickMenuItem(IdResources.menu_show_access);
        assertEquals(activity.getString(StringResources.error_read_memory_missing_address_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    private static String send(AdvancedCommandsActivity activity, String command) {
        ((EditText) activity.findViewById(IdResources.myData)).setText(command);
        activity.onSendCommandClick(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(IdResources.myLog)).getText().toString();
    }

    @Test
    public void advancedCommandsLogTheTagsAnswerToAChosenRead() {
        AdvancedCommandsActivity activity = present(Robolectric.buildActivity(AdvancedCommandsActivity.class).setup(), tag(45));
        String log = ((TextView) activity.findViewById(IdResources.myLog)).getText().toString();
        assertTrue(log.contains(activity.getString(StringResources.advanced_commands_log_msg_available_io_class) + " NfcA"));

        // READ is picked from the command list
        activity.onSelectCommandButtonClick(null);
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChooseAdvancedCommandsActivity chooser = Robolectric.buildActivity(ChooseAdvancedCommandsActivity.class, choose).setup().get();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        String command = ((EditText) activity.findViewById(IdResources.myData)).getText().toString();
        assertEquals("30:04", command);

        assertTrue(send(activity, command).contains(activity.getString(StringResources.advanced_commands_log_msg_result) + " 03:0C:D1:01:08:54:02:65:6E:68:65:6C:6C:6F:FE:00"));
    }

    @Test
    public void advancedCommandsErrors() {
        ActivityController<AdvancedCommandsActivity> controller = Robolectric.buildActivity(AdvancedCommandsActivity.class).setup();
        // No tag yet
        assertTrue(send(controller.get(), "30:04").contains(controller.get().getString(StringResources.advanced_commands_log_msg_error_io_away)));
        // A command the tag refuses
        AdvancedCommandsActivity activity = present(controller, tag(45));
        assertTrue(send(activity, "FF").contains(activity.getString(StringResources.advanced_commands_log_msg_error_io_fail)));
        // Separators alone
        ((EditText) activity.findViewById(IdResources.myData)).setText(",,");
        activity.onSendCommandClick(null);
        assertTrue(((TextView) activity.findViewById(IdResources.myLog)).getText().toString().contains(activity.getString(StringResources.advanced_commands_log_msg_error_data)));
    }
}
