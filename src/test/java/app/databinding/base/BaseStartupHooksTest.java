package app.databinding.base;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseStartupHooksTest {
    @Test
    public void theStartRegistersTheActivityTracker() {
        // The manifest registers the base module's hooks; the app's start runs them, and they register the tracker.
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(shown, ActivityTracker.getInstance().getCurrentActivity());
    }
}
