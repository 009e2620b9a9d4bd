package com.baidu.mobads.sdk.internal;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.manager.AdSlot2;
import app.net.core.ServiceLocator;
import app.sdk.plugin.callback.EventTrackingHook;
import core.text.decode.impl.cipher.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InspentTest {
    private static EventTrackingHook tracker(List<HashMap<?, ?>> events) {
        return (EventTrackingHook) Proxy.newProxyInstance(EventTrackingHook.class.getClassLoader(),
                new Class<?>[]{EventTrackingHook.class}, (proxy, method, args) -> {
                    if (method.getName().equals("trackEvent")) {
                        events.add((HashMap<?, ?>) args[2]);
                    }
                    return null;
                });
    }

    // Each loaded ad keeps its own event data, so its show event reports its own id and type.
    @Test
    public void twoLoadedAdsEachReportTheirOwnShow() throws Exception {
        final List<HashMap<?, ?>> events = new ArrayList<>();
        ServiceLocator.mainThreadRef = tracker(events);
        try {
            Inspent.emSong(new JSONObject().put(StringDecoder.decode(new byte[]{}, 187), "request-1"));
            AdSlot2 feed = new AdSlot2();
            feed.parse("{\"id\":11,\"type\":\"feed\"}");
            AdSlot2 reward = new AdSlot2();
            reward.parse("{\"id\":12,\"type\":\"reward\"}");
            Inspent.tjEvent(feed, "300");
            Inspent.tjEvent(reward, "500");

            Inspent.tjShowEvent(feed);

            assertEquals("11", events.get(events.size() - 1).get(StringDecoder.decode(new byte[]{}, 163)));
            assertEquals("feed", events.get(events.size() - 1).get(StringDecoder.decode(new byte[]{}, 73)));
        } finally {
            ServiceLocator.mainThreadRef = null;
        }
    }

    // An ad shown with no event data recorded at its load reports nothing (and doesn't crash).
    @Test
    public void anAdWithNoRecordedDataShowsWithoutAReport() {
        final List<HashMap<?, ?>> events = new ArrayList<>();
        ServiceLocator.mainThreadRef = tracker(events);
        try {
            AdSlot2 banner = new AdSlot2();
            banner.parse("{\"id\":13,\"type\":\"banner\"}");

            Inspent.tjShowEvent(banner);

            assertEquals(0, events.size());
        } finally {
            ServiceLocator.mainThreadRef = null;
        }
    }
}
