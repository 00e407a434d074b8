package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TimePicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Opens a task screen, new or for an edit, and reads back what Validate returns. */
final class TaskScreens {

    static <T extends Activity> T open(Class<T> screen, HashMap<String, String> fields) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (fields != null) {
            intent.putExtra("itemUpdate", true).putExtra("itemHash", "h1").putExtra("itemFields", fields);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent result(Activity screen, int requestType) {
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        Intent data = Shadows.shadowOf(screen).getResultIntent();
        assertEquals(2, data.getIntExtra("requestMode", 0));
        assertEquals(requestType, data.getIntExtra("requestType", 0));
        return data;
    }

    // Reopened from its itemFields, the screen returns the same task as an update of the same item
    @SuppressWarnings("unchecked")
    static <T extends Activity> T reopen(Class<T> screen, Intent data) {
        T edit = open(screen, (HashMap<String, String>) data.getSerializableExtra("itemFields"));
        try {
            screen.getMethod("onValidateButtonClick", android.view.View.class).invoke(edit, (Object) null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent again = result(edit, data.getIntExtra("requestType", 0));
        assertEquals(data.getStringExtra("itemTask"), again.getStringExtra("itemTask"));
        assertEquals(data.getStringExtra("itemDescription"), again.getStringExtra("itemDescription"));
        assertEquals("h1", again.getStringExtra("itemHash"));
        assertTrue(again.getBooleanExtra("itemUpdate", false));
        return edit;
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String a(int arrayId, int i) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId)[i];
    }

    // Opens the screen, fills the views (id, value pairs: text, spinner position, seek bar progress, picker value,
    // checked "true", time "h:m", date "y-m-d") and presses Validate
    static Activity validate(Class<? extends Activity> screen, Object[] row, int from) {
        Activity a = open(screen, null);
        for (int i = from; i < row.length; i += 2) {
            View v = a.findViewById((Integer) row[i]);
            String x = String.valueOf(row[i + 1]);
            if (v instanceof EditText) ((EditText) v).setText(x);
            else if (v instanceof Spinner) ((Spinner) v).setSelection(Integer.parseInt(x));
            else if (v instanceof SeekBar) ((SeekBar) v).setProgress(Integer.parseInt(x));
            else if (v instanceof NumberPicker) ((NumberPicker) v).setValue(Integer.parseInt(x));
            else if (v instanceof CompoundButton) ((CompoundButton) v).setChecked(Boolean.parseBoolean(x));
            else if (v instanceof TimePicker) {
                String[] t = x.split(":");
                ((TimePicker) v).setHour(Integer.parseInt(t[0]));
                ((TimePicker) v).setMinute(Integer.parseInt(t[1]));
            } else {
                String[] d = x.split("-");
                ((DatePicker) v).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
            }
        }
        try {
            screen.getMethod("onValidateButtonClick", View.class).invoke(a, (Object) null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return a;
    }

    // Row {screen, task type, itemTask, description, inputs...}: the task and description, then the reopen
    @SuppressWarnings("unchecked")
    static void check(Object... row) {
        Class<? extends Activity> screen = (Class<? extends Activity>) row[0];
        Intent data = result(validate(screen, row, 4), (Integer) row[1]);
        assertEquals(screen.getSimpleName(), row[2], data.getStringExtra("itemTask"));
        assertEquals(screen.getSimpleName(), row[3], data.getStringExtra("itemDescription"));
        reopen(screen, data);
    }

    // Row {screen, error string id, inputs...}: the screen stays open and shows the error
    @SuppressWarnings("unchecked")
    static void refused(Object... row) {
        Activity a = validate((Class<? extends Activity>) row[0], row, 2);
        assertFalse(row[0].toString(), a.isFinishing());
        assertEquals(row[0].toString(), s((Integer) row[1]), ShadowToast.getTextOfLatestToast());
    }
}
