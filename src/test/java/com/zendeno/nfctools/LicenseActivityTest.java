package com.zendeno.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zendeno.apps.nfctools.se.AppStartTest;
import com.zendeno.libs.core.ProfileStore;
import com.zendeno.stubs.LicensingServerStub;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {

    private static final String[] HOSTS = {"apps.vendor.example", "cache.apps.vendor.example"};

    @After
    public void clearOverride() {
        for (String host : HOSTS) System.clearProperty("host.override." + host);
    }

    private static void pointHostsAt(int port) {
        for (String host : HOSTS) System.setProperty("host.override." + host, "localhost:" + port);
    }

    // Enters a licence, validates it and returns the status shown once the check has ended
    private static String validate(LicenseActivity activity) throws InterruptedException {
        shown(activity);
        ((EditText) activity.findViewById(R.id.myLicenseUser)).setText("user");
        ((EditText) activity.findViewById(R.id.myLicenseKey)).setText("key");
        activity.onValidateButtonClick(null);
        return shown(activity);
    }

    private static String shown(LicenseActivity activity) throws InterruptedException {
        TextView status = activity.findViewById(R.id.myLicenseStatus);
        String checking = activity.getString(R.string.licence_validation_checking);
        for (int i = 0; i < 500 && status.getText().toString().equals(checking); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return status.getText().toString();
    }

    @Test
    public void refusedLicenceKeepsTheGateClosed() throws Exception {
        HttpServer server = LicensingServerStub.start(0);
        try {
            pointHostsAt(server.getAddress().getPort());
            Activity main = AppStartTest.startFromLauncher();
            shadowOf(main).clickMenuItem(R.id.menu_key);
            Intent opened = shadowOf(main).getNextStartedActivity();
            LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class, opened).setup().get();
            assertEquals(activity.getString(R.string.licence_validation_error_bad_code), validate(activity));
            AppStartTest.startFromLauncher();
            assertFalse(ProfileStore.getInstance().isLicenseChecked(activity));
            assertFalse(ProfileStore.getInstance().verifyLicense());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerShowsTheRequestError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointHostsAt(closedPort);
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        assertEquals(activity.getString(R.string.licence_validation_error_request), validate(activity));
        assertFalse(ProfileStore.getInstance().verifyLicense());
    }
}
