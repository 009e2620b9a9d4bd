package ad.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        assertFalse(AdManager4.getInstance().openAD("banner"));
    }

    /** On an ordinary network (no proxy) a loaded key is ready. */
    @Test
    public void loadedKeyIsReadyWithoutProxy() {
        NativeBridge.initNative();
        NativeBridge.loadAdNative("video");
        assertTrue(AdManager4.getInstance().isADReady("video"));
    }
}
