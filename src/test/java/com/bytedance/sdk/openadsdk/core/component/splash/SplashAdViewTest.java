package com.bytedance.sdk.openadsdk.core.component.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.SplashAdView;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashAd2;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.listener.SplashLoadListener;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadRequest;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.qv.splash.dispatch.SplashAdDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The splash ad object: built from a loaded ad, shown once on screen, closed by its countdown or its skip button. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdViewTest {
    private final List<SplashLoadCallback> results = new ArrayList<>();
    private final List<SparseArray<Object>> events = new ArrayList<>();
    private SplashAdView splashAd;

    @Before
    public void setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        splashAd = new SplashAdView();
        splashAd.setInteractionListener(new SplashAdDispatcher(options -> {
            events.add(options);
            return null;
        }));
    }

    private void load(LoadedSplashAd ad, SplashAdHolder holder) {
        SplashLoadRequest request = new SplashLoadRequest(RuntimeEnvironment.getApplication(), "slot-1",
                new AdModel().setCodeId("slot-1"), ad, holder, null, false);
        splashAd.loadAd(request, new SplashLoadListener<SplashAd2, SplashLoadCallback>() {
            @Override
            public void onLoadResult(SplashLoadCallback result) {
                results.add(result);
            }
        }, null);
    }

    private static LoadedSplashAd loadedAd() {
        LoadedSplashAd ad = new LoadedSplashAd();
        ad.setAdInfo(new AdInfo2());
        return ad;
    }

    /** Shown once its view is on screen; after the three-second countdown it closes with code 2 (time up). */
    @Test
    public void showsAndClosesWhenTheCountdownEnds() {
        load(loadedAd(), new SplashAdHolder(null, 3));
        assertEquals(0, results.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(splashAd.splashView);
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
        assertEquals(splashAd, events.get(0).get(0));
        assertNull(events.get(0).get(1));

        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, events.size());
        assertEquals(111103, events.get(1).get(-99999987));
        assertEquals(2, events.get(1).get(1));
    }

    /** The skip button closes at once with code 1; without a loaded ad nothing is built and the load answers error 3. */
    @Test
    public void skipClosesAndAMissingAdFailsTheLoad() {
        load(loadedAd(), new SplashAdHolder(null, 3));
        splashAd.splashView.getCountDownView().performClick();
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).get(1));

        splashAd = new SplashAdView();
        load(null, new SplashAdHolder(null, 3));
        assertNull(splashAd.splashView);
        assertEquals(1, results.size());
        assertEquals(3, results.get(0).getFailType());
    }
}
