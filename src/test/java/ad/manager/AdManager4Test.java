package ad.manager;

import static org.junit.Assert.assertFalse;

import com.bridge.jni.NativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManager4Test {

    /** The engine answers a loaded key with a slot whose request the app no longer holds: the open falls back and reports false. */
    @Test
    public void openOfASlotWithoutRequestFallsBack() {
        NativeBridge.initNative();
        NativeBridge.loadAdNative("banner");
        System.setProperty("http.proxyHost", "127.0.0.1"); // the open path runs only when checkSuspiciousNetwork() is not 0
        try {
            assertFalse(AdManager4.getInstance().openAD("banner"));
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }
}
