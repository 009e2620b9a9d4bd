package com.adsdk.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.AdSlot2;
import ad.manager.ParamStore;
import kuaishou.adapter.agent.impl.CacheEntry;
import kuaishou.adapter.agent.impl.KsSplashAgent;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    /** Kuaishou: the engine's account starts the SDK, the cold-start splash is loaded and kept for its placement, a request of a type the plugin lacks fails its load. */
    @Test
    public void startsSdkPreloadsSplashAndFailsUnknownType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KuaishouAdapter adapter = new KuaishouAdapter();
        assertTrue(adapter.init(activity));
        adapter.loadAdSource(new ParamStore("kuaishou", "90001"));
        assertTrue(CacheEntry.initialized);

        adapter.openSplash("4001", "90001", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(KsSplashAgent.getInstance().adMap.get("4001"));

        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":3,\"type\":\"none\",\"posId\":\"4002\"}");
        adapter.loadAD(slot);
        assertEquals(AdSlot2.STATUS_FAILED, slot.getStatus());
    }
}
