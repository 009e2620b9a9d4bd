package ad.floating.manager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupBuilderTest {

    /** A popup is registered under its tag once; a second one with that tag is refused; removing frees the tag. */
    @Test
    public void popupRegistersOncePerTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View first = new View(activity);
        View second = new View(activity);

        new PopupBuilder(activity).setTag("float").show();
        assertNull(AdCache.INSTANCE.get("float"));

        new PopupBuilder(activity).setAnchor(first).setOffset(3, 4).setTag("float").show();
        new PopupBuilder(activity).setAnchor(second).setTag("float").show();
        assertSame(first, AdCache.INSTANCE.get("float").getOptions().anchorView);

        AdCache.INSTANCE.remove("float");
        new PopupBuilder(activity).setAnchor(second).setTag("float").show();
        PopupController controller = AdCache.INSTANCE.get("float");
        assertSame(second, controller.getOptions().anchorView);
        AdCache.INSTANCE.remove("float");
    }
}
