package ad.adapter.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import app.ads.gdt.AdParams;
import app.ads.manager.AdManager;
import app.net.core.ServiceLocator;
import app.sdk.plugin.callback.EventTrackingHook;

@RunWith(RobolectricTestRunner.class)
public class AdEventTrackingTest {
    private static boolean recorded(AdSlot2 slot) {
        for (Object report : ReportManager.getReports()) {
            if (((AdParams) report).slotId == slot.getSlotId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ad event tracking: a received GDT interstitial is recorded for its request; once it is on screen the record goes
     * out through the tracking hook that the module registry would hand in (here the test's).
     */
    @Test
    public void anExposedAdReportsItsRecordedEventToTheTrackingHook() throws Exception {
        final List<HashMap<?, ?>> events = new CopyOnWriteArrayList<>();
        ServiceLocator.mainThreadRef = (EventTrackingHook) Proxy.newProxyInstance(EventTrackingHook.class.getClassLoader(),
                new Class<?>[]{EventTrackingHook.class}, (proxy, method, args) -> {
                    if (method.getName().equals("trackEvent")) {
                        events.add((HashMap<?, ?>) args[2]);
                    }
                    return null;
                });
        try {
            AdManager.getInstance().init(RuntimeEnvironment.getApplication());
            final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdSlot2 slot = new AdSlot2();
            slot.parse("{\"id\":41,\"type\":\"interstitial\",\"posId\":\"gdt-tracked\"}");
            InterstitialAdAdapter agent = new InterstitialAdAdapter();
            agent.loadAd(slot);
            shadowOf(Looper.getMainLooper()).idle();
            long deadline = System.currentTimeMillis() + 5_000;
            while (!recorded(slot) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            int before = events.size();

            agent.showAd(slot, new BridgeHost() {
                @Override
                public Activity getActivity() {
                    return activity;
                }

                @Override
                public void showView(View view, String fragId) {
                }
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(AdSlot2.STATUS_CLOSED, slot.getStatus());
            assertEquals(before + 1, events.size());
            assertTrue(events.get(before).containsValue(slot.getCodeId()));
        } finally {
            ServiceLocator.mainThreadRef = null;
        }
    }
}
