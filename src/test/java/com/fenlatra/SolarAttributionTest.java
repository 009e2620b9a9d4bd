package com.fenlatra;

import static org.junit.Assert.assertTrue;

import analytics.sdk.EventManager;
import app.text.decode.bytes.cipher.TextDecoder;

import com.resources.text.codec.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SolarAttributionTest {
    @Test
    public void onceTheAnalyticsStartIsDoneTheSdkStartsAndTracksTheAppsEvents() {
        SolarAttribution attribution = new SolarAttribution();
        attribution.init(RuntimeEnvironment.getApplication());
        EventManager.getInstance2().init();

        HashMap<String, String> params = new HashMap<>();
        params.put(TextDecoder.decode(new byte[]{}, 252), "level_done");
        EventManager.getInstance2().event(StringDecoder.decode(new byte[]{}, 9), params);

        assertTrue(attribution.isSolarInitSuccess);
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SolarEngine")) {
            tracked |= item.msg.contains("level_done");
        }
        assertTrue(tracked);
    }
}
