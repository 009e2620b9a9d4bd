package com.bytedance.looper.monitor;

import static org.junit.Assert.assertNotNull;

import android.os.Handler;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two callers asking for the work handler at once on first use both get it. */
@RunWith(RobolectricTestRunner.class)
public class HandlerHolderTest {
    @Test
    public void aCallerArrivingWhileTheThreadStartsGetsTheHandler() throws Exception {
        Field thread = HandlerHolder.class.getDeclaredField("thread");
        Field handler = HandlerHolder.class.getDeclaredField("handler");
        thread.setAccessible(true);
        handler.setAccessible(true);
        thread.set(null, null);
        handler.set(null, null);
        Handler[] seen = new Handler[1];
        Thread second = new Thread(() -> {
            try {
                while (thread.get(null) == null) { } // asks once the first caller has begun starting the thread
                seen[0] = HandlerHolder.getHandler();
            } catch (IllegalAccessException ignored) {
            }
        });
        second.start();

        assertNotNull(HandlerHolder.getHandler());
        second.join();
        assertNotNull(seen[0]);
    }
}
