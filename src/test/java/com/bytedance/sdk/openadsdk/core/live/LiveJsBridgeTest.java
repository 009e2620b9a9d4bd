package com.bytedance.sdk.openadsdk.core.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.live.action.LivePreloader;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveJsBridge;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveJsBridgeTest {

    // The preloader hands its JS bridge to the live plug-in's function; the plug-in's status calls through it set the preloader's state.
    @Test
    public void pluginCallsThroughTheBridgeSetThePreloaderState() {
        LivePreloader preloader = new LivePreloader();
        SparseArray<?>[] handed = new SparseArray<?>[1];
        preloader.setCallback(args -> { handed[0] = args; return null; });
        LivePreloader.runLoad(preloader);
        Function<Object, Object> bridge = (LiveJsBridge) handed[0].get(0);
        assertFalse(preloader.isReady());

        SparseArray<Object> ready = new SparseArray<>();
        ready.put(-99999987, 2);
        ready.put(0, 2);
        bridge.apply(ready);
        assertTrue(preloader.isReady());

        SparseArray<Object> shown = new SparseArray<>();
        shown.put(-99999987, 3);
        shown.put(0, 1000);
        bridge.apply(shown);
        assertEquals(5, preloader.getState());
    }
}
