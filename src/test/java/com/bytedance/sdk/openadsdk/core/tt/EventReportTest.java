package com.bytedance.sdk.openadsdk.core.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.ei.session.SessionManager;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import strings.runtime.table.codec.text.TextDecoder;

/** An event that the SDK's producer makes is built, numbered and queued in the event-log session its body names. */
@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

    // the events that the producer builds name no session of their own
    private static final String TAG = "";

    @After
    public void tearDown() {
        SessionRegistry.sessions.remove(TAG);
    }

    @Test
    public void builtEventIsNumberedAndQueued() throws Exception {
        AtomicReference<CacheEvent> queued = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        SessionRegistry.sessions.put(TAG, new SessionManager() {
            @Override
            public void submit(CacheEvent event) {
                queued.set(event);
                done.countDown();
            }
        });
        int before = s_2.s.get();

        g.vf().s(5);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        CacheEvent event = queued.get();
        assertEquals(0, event.getType());
        assertEquals(1, event.getKind());
        assertEquals(5, event.getJson().getInt("code"));
        JSONObject extra = new JSONObject(event.getJson().getString(com.strings.runtime.codec.StringDecoder.decode(new byte[]{}, 126)));
        assertEquals(before + 1, extra.getInt(TextDecoder.decode(new byte[]{}, 253)));
    }
}
