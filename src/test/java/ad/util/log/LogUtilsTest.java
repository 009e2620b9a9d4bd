package ad.util.log;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    /** The screen size comes back as built: width first, height second. */
    @Test
    public void screenSizeIsWidthThenHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        IntPair size = DeviceInfo.getScreenSize(activity);
        assertEquals(frame.width(), size.getFirst());
        assertEquals(frame.height(), size.getSecond());
    }

    /** The exported config's trailer holds the padding length, which the extraction reads back from its last four bytes. */
    @Test
    public void paddingTrailerReadsBackAsItsLength() {
        assertEquals(1500, AssetConfigLoader.bytesToInt(AssetConfigLoader.emptyBytes(1500)));
    }

    /** A text without the separator is kept whole. */
    @Test
    public void substringBeforeWithoutSeparatorKeepsText() {
        assertEquals("abc", DeviceUtils.substringBefore("abc"));
    }
}
