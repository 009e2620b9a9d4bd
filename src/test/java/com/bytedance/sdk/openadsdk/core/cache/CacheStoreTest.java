package com.bytedance.sdk.openadsdk.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.ads.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.cache.store.SimpleCache;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.live.action.LiveClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad cache path (a store over AdCache), the live link rules and the device info service. */
@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    @Before
    public void setUp() {
        // the SDK's host hands in its context at the SDK's start
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    /** The simple store gives an ad without expiry the default one (2 h 55 min) before caching it under its slot. */
    @Test
    public void simpleStoreSetsDefaultExpiry() {
        AdInfo2 ad = new AdInfo2();
        long now = System.currentTimeMillis() / 1000;
        new SimpleCache(3).put(new AdModel("slot-1", null), ad);
        assertTrue(Math.abs(ad.getExpireTime() - (now + 10500)) <= 2);
    }

    /** A live link opens only for a positive room id of a known link type. */
    @Test
    public void liveClickHandlerChecksRoomAndLinkType() {
        LiveClickHandler handler = new LiveClickHandler() {
            @Override
            public boolean shouldInterceptJump() {
                return false;
            }
        };
        assertTrue(handler.isValidCode("42", 7));
        assertFalse(handler.isValidCode("42", 9));
        assertFalse(handler.isValidCode("0", 2));
        assertFalse(handler.isValidCode("room", 2));
        assertEquals(2, handler.checkOpenStatus(new AdInfo2()));
    }

    /** The device info service answers the screen size and density from the device. */
    @Test
    public void deviceInfoReportsScreen() {
        DeviceInfo3 info = new DeviceInfo3();
        assertTrue(info.getScreenSize().matches("\\d+x\\d+"));
        assertFalse(info.getDensityLabel().isEmpty());
    }
}
