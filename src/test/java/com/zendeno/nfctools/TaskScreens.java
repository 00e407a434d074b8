package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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
}
