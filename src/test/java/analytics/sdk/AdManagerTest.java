package analytics.sdk;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** An event queued while the worker still hands on the one before is handed on too, with no third event. */
    @Test
    public void anEventQueuedWhileTheWorkerIsBusyIsDelivered() throws Exception {
        AdManager manager = AdManager.getInstance();
        manager.init();
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        manager.registerMonitorEvent(new ArrayList<>(Arrays.asList("first", "second")));
        manager.setAppointEventListener((name, parameters) -> {
            heard.add(name);
            if (name.equals("first")) {
                busy.countDown();
                try { release.await(); } catch (InterruptedException ignored) { }
            }
        });

        manager.event("first", new HashMap<String, String>());
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        manager.event("second", new HashMap<String, String>());
        release.countDown();

        for (int i = 0; i < 30 && !heard.contains("second"); i++) Thread.sleep(100);
        assertTrue("not delivered: " + heard, heard.contains("second"));
    }
}
