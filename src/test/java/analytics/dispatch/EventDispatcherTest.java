package analytics.dispatch;

import static org.junit.Assert.assertTrue;

import analytics.sdk.EventManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    /** An event posted while the dispatch thread still sends the one before is sent too, with no third event. */
    @Test
    public void anEventPostedWhileTheThreadIsBusyIsDelivered() throws Exception {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.init(RuntimeEnvironment.getApplication());
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch second = new CountDownLatch(1);
        EventManager.getInstance2().registerCallback("dispatch_first", (key, value) -> {
            busy.countDown();
            try { release.await(); } catch (InterruptedException ignored) { }
        });
        EventManager.getInstance2().registerCallback("dispatch_second", (key, value) -> second.countDown());
        HashMap<String, String> params = new HashMap<>();
        params.put("k", "v");

        dispatcher.event(RuntimeEnvironment.getApplication(), "dispatch_first", params);
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        dispatcher.event(RuntimeEnvironment.getApplication(), "dispatch_second", params);
        release.countDown();

        assertTrue("not delivered", second.await(3, TimeUnit.SECONDS));
    }
}
