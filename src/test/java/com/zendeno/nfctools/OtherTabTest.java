package com.zendeno.nfctools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.widget.EditText;

import com.zendeno.apps.nfctools.se.AppStartTest;

import nfcstandin.StandInTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Other tab's tag tools, each run from the app's start on tags presented through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherTabTest {

    private static final NdefMessage HELLO = new NdefMessage(NdefRecord.createTextRecord("en", "hello"));

    private static ConfirmationActivity start() throws Exception {
        ConfirmationActivity main = (ConfirmationActivity) AppStartTest.startFromLauncher();
        main.onHelpSkipClick(null);
        return main;
    }

    private static String present(Activity main, StandInTag tag) {
        ShadowLooper.idleMainLooper();
        ReadTabTest.adapter(main).present(tag);
        ShadowLooper.idleMainLooper();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    // The confirmation or password dialog of a tool, answered with its positive button
    private static void confirm(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (password != null) {
            ((EditText) shadowOf(dialog).getView()).setText(password);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void copyInfiniteCopyEraseLockAndFormat() throws Exception {
        ConfirmationActivity main = start();
        StandInTag source = new StandInTag(HELLO);
        StandInTag first = new StandInTag(null);
        StandInTag second = new StandInTag(null);

        main.chooseTool(1);
        present(main, source);
        assertEquals(main.getString(StringResources.copy_complete), present(main, first));
        assertEquals(HELLO, readNdef(first));
        assertEquals(0, main.pendingTool);

        main.chooseTool(2);
        present(main, source);
        present(main, first);
        present(main, second);
        assertEquals(HELLO, readNdef(second));
        assertEquals(2, main.pendingTool);
        main.getFragmentManager().findFragmentByTag("tagDialog").getView().findViewById(R.id.dialog_cancel_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.pendingTool);

        main.chooseTool(3);
        assertEquals(main.getString(StringResources.erase_complete), present(main, second));
        assertEquals(NdefRecord.TNF_EMPTY, readNdef(second).getRecords()[0].getTnf());

        main.chooseTool(4);
        confirm(null);
        assertEquals(main.getString(StringResources.lock_complete), present(main, second));
        assertEquals(0x0F, second.memory[15]);

        // A locked tag refuses the next erase and format
        main.chooseTool(3);
        assertEquals(main.getString(StringResources.write_error), present(main, second));
        main.chooseTool(5);
        assertEquals(main.getString(StringResources.format_memory_error), present(main, second));
    }

    // The password commands and pages of the memory layouts are blank in the code: the tools run with them and fail
    @Test
    public void passwordToolsRunWithTheLayoutsAsWritten() throws Exception {
        ConfirmationActivity main = start();
        StandInTag tag = new StandInTag(HELLO);
        byte[] before = tag.memory.clone();

        main.chooseTool(6);
        confirm("");
        assertEquals(main.getString(StringResources.err_password_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.pendingTool);

        main.chooseTool(6);
        confirm("abcd");
        assertEquals(main.getString(StringResources.set_password_error), present(main, tag));
        main.chooseTool(7);
        confirm("abcd");
        assertEquals(main.getString(StringResources.unset_password_pwd_error), present(main, tag));
        assertArrayEquals(before, tag.memory);
    }

    @Test
    public void memoryAndAdvancedCommandsOpenTheirScreens() throws Exception {
        ConfirmationActivity main = start();
        main.chooseTool(8);
        assertEquals(ReadMemoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.chooseTool(9);
        assertEquals(AdvancedCommandsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static NdefMessage readNdef(StandInTag tag) {
        return tag.ndefRead(0);
    }
}
