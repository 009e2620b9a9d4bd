package com.bytedance.sdk.openadsdk.core.ad.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.ReportTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An ad response without ads ends the load: the caller hears error -3 and the load's report task carries it. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadHandlerTest {
    @Test
    public void aResponseWithoutAdsFailsTheLoad() {
        final int[] error = {0};
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onError(int code, Object message) {
                error[0] = code;
            }
        };
        ReportTask task = new ReportTask();

        assertNull(new AdLoadHandler(new AdLoadListener()).loadAd(new CachedAd(), task, null, new AdModel(), callback));

        assertEquals(-3, error[0]);
        assertEquals(-3, task.getCode());
    }
}
