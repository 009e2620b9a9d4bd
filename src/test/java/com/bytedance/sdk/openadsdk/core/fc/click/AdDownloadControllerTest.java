package com.bytedance.sdk.openadsdk.core.fc.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.download.ClickHandlerFactory;
import com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad's own download handler (ClickHandlerFactory's): once ready, it hands on its listener in its extra info; the listener keeps the handler's download state. */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadControllerTest {
    @Test
    public void downloadStatesReachTheHandler() {
        AdInfo2 ad = new AdInfo2();
        ad.setUniqueId("ad-1");
        ad.setAdExtraJson("{}");
        ad.setItemInfo(new ItemInfo());
        AdDownloadController controller = (AdDownloadController) ClickHandlerFactory.create(RuntimeEnvironment.getApplication(), ad, "slot", false);
        controller.onReady();

        DownloadListener listener = null;
        for (Object value : controller.getExtraInfo().values()) {
            if (value instanceof DownloadListener) {
                listener = (DownloadListener) value;
            }
        }
        assertNotNull(listener);

        listener.onDownloadActive(100L, 40L, "app.apk");
        assertEquals(3, controller.getState());
        assertFalse(controller.completed.get());

        listener.onInstalled(100L, 100L, null);
        assertEquals(7, controller.getState());
        assertTrue(controller.completed.get());
    }
}
