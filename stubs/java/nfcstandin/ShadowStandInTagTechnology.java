package nfcstandin;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Part of the NFC device stand-in (not app code): Robolectric's ShadowBasicTagTechnology only
 * flags a connection; this one runs the platform's connect/close, so the Tag's service (a
 * StandInTag) answers every call.
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology")
public class ShadowStandInTagTechnology extends ShadowBasicTagTechnology {
    @RealObject private Object realObject;

    @Implementation
    @Override
    protected boolean isConnected() {
        return reflector(TagTechnologyReflector.class, realObject).isConnected();
    }

    @Implementation
    @Override
    protected void connect() throws java.io.IOException {
        reflector(TagTechnologyReflector.class, realObject).connect();
    }

    @Implementation
    @Override
    protected void close() {
        reflector(TagTechnologyReflector.class, realObject).close();
    }

    @ForType(className = "android.nfc.tech.BasicTagTechnology")
    interface TagTechnologyReflector {
        @Direct
        boolean isConnected();

        @Direct
        void connect() throws java.io.IOException;

        @Direct
        void close();
    }
}
