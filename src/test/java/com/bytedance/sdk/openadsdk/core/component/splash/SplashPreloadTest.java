package com.bytedance.sdk.openadsdk.core.component.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashPreloadManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash preload's own logic, without the SDK front. */
@RunWith(RobolectricTestRunner.class)
public class SplashPreloadTest {
    /** Nothing preloaded for the slot: the show times out and the load record says why. */
    @Test
    public void showWithEmptyCacheTimesOut() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        final boolean[] timedOut = {false};
        SplashLoadCallback record = new SplashLoadCallback();

        new SplashPreloadManager2().showAd(record, "slot-1", new SplashAdLoader.SplashCallback() {
            @Override
            public void onSuccess(LoadedSplashAd ad) {
            }

            @Override
            public void onTimeout() {
                timedOut[0] = true;
            }
        });

        assertTrue(timedOut[0]);
        assertEquals(1, record.getFailType());
    }
}
