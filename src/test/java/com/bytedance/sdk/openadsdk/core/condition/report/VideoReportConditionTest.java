package com.bytedance.sdk.openadsdk.core.condition.report;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.cipher.text.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video ad's event condition reports once: the play count it is handed goes into the event's extras, a later run is skipped. */
@RunWith(RobolectricTestRunner.class)
public class VideoReportConditionTest {
    @Test
    public void reportsThePlayCountOnce() {
        VideoReportCondition condition = new VideoReportCondition(new AdInfo2(), RuntimeEnvironment.getApplication());
        String countKey = StringDecoder.decode(new byte[]{}, 201);
        String extraKey = StringDecoder.decode(new byte[]{}, 143);

        Map<String, Object> first = new HashMap<>();
        first.put(countKey, 3);
        condition.execute(first, null);
        Map<String, Object> second = new HashMap<>();
        second.put(countKey, 5);
        condition.execute(second, null);

        assertEquals(3, condition.getExtraParams().get(extraKey));
    }
}
