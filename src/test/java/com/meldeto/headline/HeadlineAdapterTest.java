package com.meldeto.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ad.manager.AdSlot2;
import ad.manager.ParamStore;
import ad.splash.FeedAdLoader;
import ad.splash.FullScreenAdListener;
import ad.splash.FullScreenVideoLoader;
import ad.splash.RewardVideoListener;
import ad.splash.RewardVideoLoader;
import ad.splash.RewardVideoShower;
import ad.splash.SplashAdManager;
import ad.splash.SplashEventListener;
import app.ads.manager.AdManager;
import com.garlaTix.O.ad.NativeAdData;

@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest {

    /** Pangle plugin: the account starts the SDK; a reward video loads (after the first request's 2 s wait), shows and is let go. */
    @Test
    public void startsSdkThenLoadsAndShowsRewardVideo() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeadlineAdapter adapter = new HeadlineAdapter();
        assertTrue(adapter.init(activity));
        adapter.loadAdSource(new ParamStore("csj", "5101"));
        assertTrue(TTAdSdk.isInitSuccess());

        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":21,\"type\":\"reward\",\"posId\":\"csj-reward\"}");
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.loadAd(slot);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());
        TTRewardVideoAd ad = loader.adCache.get(slot.getSlotId());
        assertNotNull(ad);

        ad.setRewardAdInteractionListener(new RewardVideoListener(loader, slot, ad));
        new RewardVideoShower(ad).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());
        assertNull(loader.adCache.get(slot.getSlotId()));
    }

    /** Pangle splash: the loaded splash is kept for its request; on screen it counts as shown, and its close closes the request. */
    @Test
    public void splashLoadsShowsAndCloses() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":22,\"type\":\"splash\",\"posId\":\"csj-splash\"}");
        SplashAdManager manager = SplashAdManager.getInstance();
        manager.loadSplash(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());
        CSJSplashAd splash = manager.ads.get(slot.getSlotId());
        assertNotNull(splash);

        manager.splashRequest = slot;
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        splash.setSplashAdListener(new SplashEventListener(manager));
        container.addView(splash.getSplashView());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(AdSlot2.STATUS_CLOSED, slot.getStatus());
    }

    /** Pangle feed: the loaded feed ad becomes the request's native ad data, with the ad's texts and pictures. */
    @Test
    public void feedAdBecomesNativeAdData() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":23,\"type\":\"native\",\"posId\":\"csj-feed\"}");
        FeedAdLoader loader = new FeedAdLoader();
        loader.loadFeedAd2(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());
        NativeAdData ad = (NativeAdData) slot.getAd();
        assertEquals(loader.feedAds.get(slot.getRequestId()).getTitle(), ad.getTitle());
        assertEquals(loader.feedAds.get(slot.getRequestId()).getImageList().size(), ad.getImageUrls().size());
    }

    /** Pangle full-screen video: the cached video is kept for its request; shown, it closes the request and is dropped. */
    @Test
    public void fullScreenVideoLoadsShowsAndCloses() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":24,\"type\":\"video\",\"posId\":\"csj-video\"}");
        FullScreenVideoLoader loader = new FullScreenVideoLoader();
        loader.loadAd(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());
        TTFullScreenVideoAd ad = loader.adsByRequest.get(slot.getSlotId());

        ad.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(loader, slot));
        ad.showFullScreenVideoAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());
        assertEquals(AdSlot2.STATUS_CLOSED, slot.getStatus());
        assertNull(loader.adsByRequest.get(slot.getSlotId()));
    }
}
