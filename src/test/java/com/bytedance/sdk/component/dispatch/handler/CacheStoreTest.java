package com.bytedance.sdk.component.dispatch.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.component.cache.chain.LayeredCache;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.config.EventLogOptions;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.model.CacheItem;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The event dispatcher hands on each event queued while it drains the events queued before it started. */
@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {
    @Test
    public void eventQueuedDuringStartupDrainIsHandled() throws Exception {
        // the app's configuration: the dispatcher runs on the main looper; everything else answers false or null
        CachePolicy policy = (CachePolicy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CachePolicy.class}, (proxy, method, args) ->
                        method.getReturnType() == Looper.class ? Looper.getMainLooper()
                                : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        RequestContext session = new EventLogOptions.RequestBuilder().setTag("log")
                .setContext(RuntimeEnvironment.getApplication()).setConfig(policy).build();
        CacheStore store = new CacheStore(session, new TaskManager(session));
        CacheItem early = new CacheItem("early", new JSONObject());
        CacheItem late = new CacheItem("late", new JSONObject());
        List<CacheEvent> handled = new CopyOnWriteArrayList<>();
        Thread[] other = new Thread[1];
        store.cacheLayer = new LayeredCache(session, store) {
            @Override
            public void onEvent(CacheEvent event) {
                handled.add(event);
                if (event == early) {
                    // another thread queues an event while the early one is being handled
                    other[0] = new Thread(() -> store.enqueue(late, false));
                    other[0].start();
                    try {
                        other[0].join(300);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        };

        store.start();
        store.enqueue(early, false);
        shadowOf(Looper.getMainLooper()).idle();
        other[0].join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, handled.size());
        assertEquals(late, handled.get(1));
    }
}
