package ad.adapter.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.managers.GDTManager;

import app.ads.manager.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;

/** In a sandbox of its own: the SDK's start lasts as long as the process, and HybridADTest needs it not started. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AdSdkInitializerTest {

    /** The GDT SDK starts once, with the first app id it is given; a missing id starts nothing. */
    @Test
    public void gdtSdkStartsOnceWithItsAppId() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        AdSdkInitializer.initAdSdk(null);
        assertFalse(GDTManager.getInstance().isInitialized());

        AdSdkInitializer.initAdSdk("1105");
        AdSdkInitializer.initAdSdk("2206");
        assertTrue(GDTManager.getInstance().isInitialized());
        assertEquals("1105", GDTManager.getInstance().getAppId());
    }
}
