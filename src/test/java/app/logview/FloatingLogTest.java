package app.logview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import ad.floating.manager.AdCache;
import ad.floating.manager.PopupController;
import com.common.strings.codec.StringDecoder;
import com.dlsj.hojjdt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FloatingLogTest {
    @Test
    public void theToggleMakesThePopupThatFloatsTheLogPanel() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        try {
            Activity activity = controller.get();
            FenmeNixView view = new FenmeNixView(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
            view.findViewById(R.id.vii).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PopupController popup = AdCache.INSTANCE.get(StringDecoder.decode(new byte[]{}, 199));
            assertNotNull(popup);
            // The popup floats the log panel; putting it on the window needs the window service, whose name is hidden.
            assertSame(view.getFenmeNixLayout(), popup.getOptions().anchorView);
        } finally {
            AdCache.INSTANCE.remove(StringDecoder.decode(new byte[]{}, 199));
            controller.destroy();
        }
    }
}
