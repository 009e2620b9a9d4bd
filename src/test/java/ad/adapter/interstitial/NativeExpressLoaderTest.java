package ad.adapter.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import ad.manager.AdSlot2;
import app.ads.manager.AdManager;
import com.garlaTix.O.ad.NativeAdData;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressLoaderTest {

    /** GDT express: the loader renders the request's express ad into a native ad whose view is the express view; placed on screen, it counts as shown. */
    @Test
    public void expressAdRendersThenShows() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":13,\"type\":\"native_express\",\"posId\":\"gdt-express\"}");

        new NativeExpressLoader().loadAd(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());

        NativeAdData ad = (NativeAdData) slot.getAd();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(ad.getMediaView());
        ad.addToParent(container, Collections.<View>emptyList(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isShown());
    }
}
