package com.OO.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.cache.delayed.DelayedCache;
import app.strings.codec.Decoder;

import com.app.screen.info.InfoActivity;
import com.common.text.codec.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The route screen opens the page that the app left for it, with the launch's details or the cached ones, and closes.
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    @Test
    public void theRouteScreenOpensThePageLeftForItAndCloses() {
        DelayedCache.getInstance().put(Decoder.decode(new byte[]{}, 123), InfoActivity.class);

        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // A launch that names no category passes on the category that the app left for it.
    @Test
    public void aLaunchWithNoCategoryPassesOnTheCachedOne() {
        DelayedCache.getInstance().put(Decoder.decode(new byte[]{}, 123), InfoActivity.class);
        DelayedCache.getInstance().put(StringDecoder.decode(new byte[]{}, 125), "weather");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class);

        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, launch).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("weather", started.getStringExtra(StringDecoder.decode(new byte[]{}, 237)));
    }
}
