package ad.manager;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import app.bridge.handler.Loader;

@RunWith(RobolectricTestRunner.class)
public class BaseAdProviderTest {

    /** A plugin with no agents of its own. */
    private static BaseAdProvider plugin() {
        return new BaseAdProvider() {
            @Override
            public String getName() {
                return "test";
            }

            @Override
            public void checkAD(AdSlot2 request) {
            }
        };
    }

    /** A plugin holds a request back while its SDK starts, then refuses a type it has no agent for: the request fails. */
    @Test
    public void requestWaitsForStartThenFailsOnUnknownType() {
        BaseAdProvider plugin = plugin();
        Loader init = new Loader() {
            @Override
            public void load(ParamStore data, Callback2 callback) {
            }
        };
        plugin.baseInitAgent = init;
        AdSlot2 request = new AdSlot2();
        request.parse("{\"id\":7,\"type\":\"unknown\",\"cid\":\"test\"}");

        plugin.loadAD(request);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AdSlot2.STATUS_NONE, request.getStatus());

        init.enabled = true;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AdSlot2.STATUS_FAILED, request.getStatus());
    }

    /** A plugin with a load delay holds a request back for that delay once, then hands it on: here it fails on its unknown type. */
    @Test
    public void delayedRequestIsHandedOnAfterTheDelay() {
        BaseAdProvider plugin = plugin();
        plugin.setDelayLoadAdTime(1);
        AdSlot2 request = new AdSlot2();
        request.parse("{\"id\":8,\"type\":\"unknown\",\"cid\":\"test\"}");

        plugin.loadAD(request);
        assertEquals(AdSlot2.STATUS_NONE, request.getStatus());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(AdSlot2.STATUS_FAILED, request.getStatus());
    }
}
