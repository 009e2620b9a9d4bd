package app.ads.webbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lib.text.codec.impl.Decoder;

@RunWith(RobolectricTestRunner.class)
public class JsAdBridgeTest {

    /** The landing page's JS bridge: the page's ad-show call is followed, and the ad's end is answered back into the page with its position. */
    @Test
    public void adShowIsAnsweredIntoThePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView webView = new WebView(activity);
        new JsAdBridge(activity, webView).onAdShow(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Decoder.decode(new byte[]{}, 129) + 3 + Decoder.decode(new byte[]{}, 198),
                shadowOf(webView).getLastLoadedUrl());
    }
}
