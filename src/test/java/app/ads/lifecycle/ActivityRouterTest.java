package app.ads.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.nativead.data.BannerEventType;
import com.ads.splash.LandingActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    /** A page opens the landing activity; asked to open only a cached page that is not cached, it fails through the callback. */
    @Test
    public void opensLandingPageUnlessUncachedIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        List<BannerEventType> events = new ArrayList<>();

        assertFalse(ActivityRouter.INSTANCE.launchRequest(app, "router-uncached", false, events::add));
        assertEquals(BannerEventType.FAILED, events.get(0));
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(ActivityRouter.INSTANCE.openUrl(app, "router-page", event -> { }));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), started.getComponent().getClassName());
    }
}
