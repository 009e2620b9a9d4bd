package ad.adapter.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import app.ads.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class GdtSplashBannerTest {
    private Activity activity;
    private View shown;

    @Before
    public void setUp() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BridgeHost host() {
        return new BridgeHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void showView(View view, String fragId) {
                shown = view;
                activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        };
    }

    private static AdSlot2 slot(String json) {
        AdSlot2 slot = new AdSlot2();
        slot.parse(json);
        return slot;
    }

    /** GDT splash: the agent preloads the request's splash, shows it in its layout over the activity, and takes the layout away when it ends. */
    @Test
    public void splashPreloadsShowsAndEnds() {
        AdSlot2 slot = slot("{\"id\":11,\"type\":\"splash\",\"posId\":\"gdt-splash\"}");
        SplashAdManager splash = SplashAdManager.getInstance();
        splash.preloadAd(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());

        splash.showCachedAd(slot, host());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());
        assertTrue(splash.splashShowing);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(!splash.splashShowing);
        assertNull(shown.getParent());
    }

    /** GDT banner: a plain request is ready at once; its banner loads at the show, is shown at the bottom of the activity, and goes on close. */
    @Test
    public void bannerLoadsAtShowAndCloses() {
        AdSlot2 slot = slot("{\"id\":12,\"type\":\"banner\",\"posId\":\"gdt-banner\"}");
        BannerAdManager banner = new BannerAdManager();
        banner.loadAd(slot);
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());

        banner.showAd(slot, host());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());

        banner.closeAd(slot);
        assertNull(shown.getParent());
    }
}
