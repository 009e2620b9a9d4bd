package com.app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;

import ad.baidu.AdFlags;
import ad.baidu.ExpressAdLoader;
import ad.baidu.ExpressBidHolder;
import ad.baidu.ExpressInterstitialManager;
import ad.manager.AdSlot2;
import ad.manager.ParamStore;
import app.ads.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdapterTest {

    /** Baidu: the engine's account starts the SDK; the plugin's interstitial agent loads the request's ad, which then shows and closes, each reaching the request. */
    @Test
    public void startsSdkThenLoadsAndShowsInterstitial() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduAdapter adapter = new BaiduAdapter();
        assertTrue(adapter.init(activity));
        adapter.loadAdSource(new ParamStore("baidu", "bd-app"));
        assertTrue(AdFlags.enabled);

        ExpressInterstitialManager plaque = new ExpressInterstitialManager();
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":5,\"type\":\"interstitial\",\"posId\":\"bd-plaque\"}");
        plaque.loadAd(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());

        plaque.ads.get(slot.getSlotId()).show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());
        assertEquals(AdSlot2.STATUS_CLOSED, slot.getStatus());
    }

    /** Baidu express bidding: an ad that loads and renders without a price level fails its request rather than crashing. */
    @Test
    public void biddingExpressAdWithoutPriceFails() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":6,\"type\":\"express\",\"posId\":\"bd-express\",\"bidding\":1}");
        new BaiduNativeManager(RuntimeEnvironment.getApplication(), slot.getPlacementId())
                .loadExpressAd(new RequestParameters.Builder().build(), new ExpressAdLoader(new ExpressBidHolder(), slot));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_FAILED, slot.getStatus());
    }
}
