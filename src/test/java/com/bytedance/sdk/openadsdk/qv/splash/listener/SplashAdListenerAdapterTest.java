package com.bytedance.sdk.openadsdk.qv.splash.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.api.wrapper.splash.SplashAdEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash listener adapter turns the SDK bridge's events into the app listener's show and close calls. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdListenerAdapterTest {

    @Test
    public void bridgeEventsReachTheAppListener() {
        final List<String> calls = new ArrayList<>();
        final List<CSJSplashAd> ads = new ArrayList<>();
        SplashAdListenerAdapter adapter = new SplashAdListenerAdapter(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                calls.add("show");
                ads.add(ad);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                calls.add("click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                calls.add("close " + closeType);
            }
        });
        Object bridgeAd = new Object();

        adapter.apply(event(111101, bridgeAd, 0));
        adapter.apply(event(111103, bridgeAd, 2));
        adapter.apply(event(999, bridgeAd, 0));

        assertEquals("[show, close 2]", calls.toString());
        assertSame(bridgeAd, ((SplashAdEvent) ads.get(0)).getBridgeAd());
    }

    private static SparseArray<Object> event(int id, Object ad, int code) {
        SparseArray<Object> event = new SparseArray<>();
        event.put(-99999987, id);
        event.put(0, ad);
        event.put(1, code);
        return event;
    }
}
