package com.bytedance.sdk.openadsdk.core.component.splash;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2;
import com.bytedance.sdk.openadsdk.core.component.splash.loader.SplashAdController;
import com.bytedance.sdk.openadsdk.core.component.splash.loader2.SplashMaterialLoader;
import com.bytedance.sdk.openadsdk.core.device.LoadCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashPreloadManager2;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash load stages: which source (preload cache, ad request) answers, and how often. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoadStageTest {
    private final List<SplashLoadCallback> failures = new ArrayList<>();
    private final List<LoadedSplashAd> loaded = new ArrayList<>();
    private SplashAdController controller;

    @Before
    public void setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        SplashRequest request = new SplashRequest(new AdModel().setCodeId("slot-1"), new AdTrackInfo(), System.currentTimeMillis());
        controller = new SplashAdController(request, new Callback2<LoadedSplashAd, SplashLoadCallback>() {
            @Override
            public void onSuccess(LoadedSplashAd ad) {
                loaded.add(ad);
            }

            @Override
            public void onFailure(SplashLoadCallback failure) {
                failures.add(failure);
            }
        }, new SplashPreloadManager2());
    }

    /** Cache first: nothing is preloaded, so the ad is requested, and the request's failure (the ad server's code) is the answer. */
    @Test
    public void cacheMissGoesOnToTheRequest() {
        controller.loadStage(1);

        assertEquals(0, loaded.size());
        assertEquals(1, failures.size());
        assertEquals(-1, failures.get(0).getFailType());
    }

    /** Both sources at once: the failure is reported once, when the second source has failed too (the cache's record). */
    @Test
    public void parallelSourcesReportOneFailure() {
        controller.loadStage(3);

        assertEquals(1, failures.size());
        assertEquals(1, failures.get(0).getFailType());
    }

    /** A material load with no image to fetch fails as a material failure (2), not as an image. */
    @Test
    public void materialLoadWithoutImageFails() {
        new SplashMaterialLoader().load(new SplashLoadParams(new AdInfo2(), new AdModel(), 1, 0L), new LoadCallback<SplashAdResult, SplashLoadCallback>() {
            @Override
            public void onSuccess(SplashAdResult result) {
            }

            @Override
            public void onFailure(SplashLoadCallback failure) {
                failures.add(failure);
            }
        });

        assertEquals(1, failures.size());
        assertEquals(2, failures.get(0).getFailType());
    }
}
