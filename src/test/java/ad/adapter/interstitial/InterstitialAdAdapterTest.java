package ad.adapter.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import app.ads.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdAdapterTest {

    /** GDT interstitial: the agent loads the request's ad over the current activity, then shows it; shown and closed reach the request. */
    @Test
    public void interstitialLoadsThenShowsAndCloses() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":7,\"type\":\"interstitial\",\"posId\":\"gdt-interstitial\"}");
        InterstitialAdAdapter agent = new InterstitialAdAdapter();

        agent.loadAd(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());

        agent.showAd(slot, new BridgeHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void showView(View view, String fragId) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());
        assertEquals(AdSlot2.STATUS_CLOSED, slot.getStatus());
    }
}
