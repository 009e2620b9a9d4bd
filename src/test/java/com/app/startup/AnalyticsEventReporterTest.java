package com.app.startup;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

import analytics.dispatch.EventListener;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventReporterTest {

    /** Umeng channel: a loadable analytics channel that starts Umeng and hands each event on with its parameters and the common ones. */
    @Test
    public void eventReachesUmengWithItsParameters() {
        Context context = RuntimeEnvironment.getApplication();
        EventListener channel = new AnalyticsEventReporter();
        assertTrue(channel.init(context));

        HashMap<String, String> params = new HashMap<>();
        params.put("level", "7");
        channel.event(context, "level_up", params);

        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            sent |= item.msg.startsWith("level_up ") && item.msg.contains("level=7");
        }
        assertTrue(sent);
    }
}
