package com.OO.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.cache.delayed.DelayedCache;
import app.strings.codec.Decoder;

import com.app.screen.info.InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// With no item selected, the route screen opens the page that the app left for it and closes.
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
}
