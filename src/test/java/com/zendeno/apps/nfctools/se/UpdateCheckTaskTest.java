package com.zendeno.apps.nfctools.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.sun.net.httpserver.HttpServer;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.nfctools.R;
import com.zendeno.stubs.UpdateServerStub;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {

    private static final String HOST = "host.override.updates.example";

    @After
    public void clearOverride() {
        System.clearProperty(HOST);
    }

    // Starts the app with the update stand-in on the given version and returns the update dialog shown, if any
    private static AlertDialog startWithServerVersion(int version) throws Exception {
        HttpServer server = UpdateServerStub.start(0, version);
        try {
            System.setProperty(HOST, "localhost:" + server.getAddress().getPort());
            Activity activity = AppStartTest.startFromLauncher();
            // The update check runs on AsyncTask's serial executor: once a later task runs, its result is posted
            CountDownLatch after = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(after::countDown);
            after.await(20, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            boolean isUpdate = dialog != null && dialog.isShowing()
                    && activity.getString(R.string.dialog_update_title).equals(String.valueOf(shadowOf(dialog).getTitle()));
            return isUpdate ? dialog : null;
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void newerVersionIsOfferedUntilLater() throws Exception {
        AlertDialog dialog = startWithServerVersion(8);
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(8, ProfileStore.getInstance().getIgnoreVersion(dialog.getContext()));
        assertNull(startWithServerVersion(8));
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        assertNull(startWithServerVersion(6));
    }
}
