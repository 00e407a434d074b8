package nfcstandin;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Stand-in for the NFC adapter (device stand-in, not app code): Robolectric's ShadowNfcAdapter,
 * enabled by default, that presents a StandInTag to the activity holding foreground dispatch.
 */
@Implements(NfcAdapter.class)
public class ShadowStandInNfcAdapter extends ShadowNfcAdapter {
    private boolean enabled = true;

    /** The device has NFC: the adapter exists. */
    @Implementation
    protected static NfcAdapter getDefaultAdapter(Context context) {
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        return ShadowNfcAdapter.getDefaultAdapter(context);
    }

    @Implementation
    @Override
    protected boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean value) {
        enabled = value;
    }

    /** Delivers the tag's Intent to the activity that enabled foreground dispatch (through onNewIntent). */
    public void present(StandInTag tag) {
        Activity activity = getEnabledActivity();
        new Instrumentation().callActivityOnNewIntent(activity, tag.intent());
    }
}
