package com.ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dlsj.hojjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    /** The landing page opens for its address, shows its ad container under the cover (its parameters' extra key is hidden, so the page read later finds none). */
    @Test
    public void opensAndShowsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        LandingActivity.Companion.startActivity(app, new LandingActivity.LandingParams("page", true, false, null, null, 0), event -> { });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), started.getComponent().getClassName());

        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, started).setup().get();
        assertNotNull(activity.findViewById(R.id.ad_container));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cover_view).getVisibility());
    }
}
