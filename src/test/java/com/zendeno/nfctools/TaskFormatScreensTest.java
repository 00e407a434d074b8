package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cyvitia.TaskType;

@RunWith(RobolectricTestRunner.class)
public class TaskFormatScreensTest {

    private static TaskGeocodeActivity fill(String lat, String lng) {
        TaskGeocodeActivity screen = TaskScreens.open(TaskGeocodeActivity.class, null);
        ((EditText) screen.findViewById(IdResources.myLat)).setText(lat);
        ((EditText) screen.findViewById(IdResources.myLng)).setText(lng);
        screen.onValidateButtonClick(null);
        return screen;
    }

    @Test
    public void coordinatesAreTheTaskAndReopen() {
        Intent data = TaskScreens.result(fill("48.85", "2.35"), TaskType.TASK_MISC_GEO.value);
        assertEquals("48.85,2.35", data.getStringExtra("itemTask"));
        assertEquals("48.85, 2.35", data.getStringExtra("itemDescription"));
        TaskScreens.reopen(TaskGeocodeActivity.class, data);
    }

    @Test
    public void latitudeOutOfRangeIsRefused() {
        TaskGeocodeActivity screen = fill("91", "2.35");
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(StringResources.err_incorrect_lat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailAddressSubjectAndBodyAreTheTaskAndABadAddressIsRefused() {
        TaskScreens.check(TaskMailActivity.class, TaskType.TASK_MISC_MAIL.value, "mailto:a@example.org?subject=Hi&body=Yo", "a@example.org\nHi\nYo",
                IdResources.myMailTo, "a@example.org", IdResources.myMailObject, "Hi", IdResources.myMailMessage, "Yo");
        TaskScreens.refused(TaskMailActivity.class, StringResources.err_incorrect_mail, IdResources.myMailTo, "a.example.org");
    }
}
