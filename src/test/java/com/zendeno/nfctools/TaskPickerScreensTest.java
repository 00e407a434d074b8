package com.zendeno.nfctools;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskPickerScreensTest {

    // The app that offers shortcuts is picked first, then its shortcut
    @Test
    public void pickedShortcutIsTheTaskAndReopens() {
        TaskRunShortcutActivity screen = TaskScreens.open(TaskRunShortcutActivity.class, null);
        ShadowActivity shadow = Shadows.shadowOf(screen);
        screen.onSelectShortcutButtonClick(null);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent app = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClassName("org.example", "org.example.Shortcuts");
        shadow.receiveResult(pick, Activity.RESULT_OK, app);
        Intent create = shadow.getNextStartedActivityForResult().intent;
        assertEquals("org.example.Shortcuts", create.getComponent().getClassName());
        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/"));
        shadow.receiveResult(create, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, target).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Site"));
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_MISC_RUN_SHORTCUT.value);
        assertEquals(target.toUri(Intent.URI_INTENT_SCHEME) + "|Site", data.getStringExtra("itemTask"));
        assertEquals("Site", data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskRunShortcutActivity.class, data);
    }

    @Test
    public void noShortcutIsRefused() {
        TaskRunShortcutActivity screen = TaskScreens.open(TaskRunShortcutActivity.class, null);
        screen.onValidateButtonClick(null);
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(StringResources.select_a_shortcut_error), ShadowToast.getTextOfLatestToast());
    }

    // An event: title, then start and end picked in the date and time dialogs; without them it is refused
    @Test
    public void eventWithPickedDatesIsTheTaskAndReopens() {
        TaskEventActivity screen = TaskScreens.open(TaskEventActivity.class, null);
        ((EditText) screen.findViewById(IdResources.myTitle)).setText("Party");
        for (int day = 2; day <= 3; day++) {
            screen.onPickDateClick(screen.findViewById(day == 2 ? IdResources.pickStartDate : IdResources.pickEndDate));
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 0, day);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            screen.onPickTimeClick(screen.findViewById(day == 2 ? IdResources.pickStartTime : IdResources.pickEndTime));
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(day * 4, 30);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        screen.onValidateButtonClick(null);
        Intent data = TaskScreens.result(screen, TaskType.TASK_MISC_EVENT.value);
        assertEquals("Party|||0|2026-01-02|08:30|2026-01-03|12:30", data.getStringExtra("itemTask"));
        assertEquals("Party\n2026-01-02 08:30" + screen.getString(StringResources.task_event_sep) + "2026-01-03 12:30",
                data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskEventActivity.class, data);
        TaskScreens.refused(TaskEventActivity.class, StringResources.err_some_fields_are_empty, IdResources.myTitle, "Party");
    }
}
