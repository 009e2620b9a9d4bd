package app.ad.view.banner;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    /** The view's background takes the colour asked for. */
    @Test
    public void setRootViewBgColoursTheView() {
        NativeAdView view = new NativeAdView(RuntimeEnvironment.getApplication());
        view.setRootViewBg(Color.RED);

        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
    }
}
