package com.bytedance.sdk.component.cache.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.eventlog.config.EventLogOptions;
import com.bytedance.sdk.component.model.CacheItem;

import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The event-log store's memory layer keeps each event in the filter of its type and level, and forgets what an upload took. */
@RunWith(RobolectricTestRunner.class)
public class EventLogMemoryLayerTest {

    private static CacheItem event(String id, byte type, byte level) {
        CacheItem item = new CacheItem(id, new JSONObject());
        item.setType(type);
        item.setSource(level);
        return item;
    }

    @Test
    public void keepsEventsByTypeAndLevel() {
        RequestContext session = new EventLogOptions.RequestBuilder()
                .setTag("log")
                .setContext(RuntimeEnvironment.getApplication())
                .setSizeLimit(CacheLimit.create(2, 10))
                .setCountLimit(CacheLimit.create(1, 10))
                .build();
        Queue<String> recentKeys = new ConcurrentLinkedQueue<>();
        QueuedCacheChain memory = new QueuedCacheChain(recentKeys, session);

        memory.put(event("primary", (byte) 0, (byte) 1));
        memory.put(event("secondary", (byte) 0, (byte) 2));
        memory.put(event("unfiltered", (byte) 2, (byte) 3));

        List<CacheEvent> loaded = memory.load(72, null, false, null);
        assertEquals(1, loaded.size());
        assertEquals("primary", loaded.get(0).getKey());
        assertTrue(recentKeys.contains("secondary"));
        assertFalse(recentKeys.contains("unfiltered"));
        // the primary filter needs two events before it asks for an upload; the level-2 filter needs one
        assertTrue(memory.contains(72, null, null));

        List<CacheEvent> sent = Collections.singletonList(loaded.get(0));
        assertTrue(memory.evict(200, sent, 1).isSuccess());
        loaded = memory.load(72, null, false, null);
        assertEquals("secondary", loaded.get(0).getKey());
        assertNull(memory.load(72, null, false, Collections.singletonList("secondary")));
    }
}
