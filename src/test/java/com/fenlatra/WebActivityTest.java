package com.fenlatra;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /** The web screen shows the page that the web router left in the delayed cache; opened with none, it closes. */
    @Test
    public void withNoPageLeftByTheRouterTheScreenCloses() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
