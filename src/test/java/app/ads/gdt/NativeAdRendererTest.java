package app.ads.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import ad.manager.AdSlot2;
import app.ads.manager.AdManager;
import app.text.codec.impl.bytes.Decoder;
import com.dlsj.app.R;
import com.fenlatra.UrlImageView;
import com.garlaTix.O.ad.NativeAdData;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.text.codec.util.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRendererTest {

    /** GDT native: the agent's loaded ad reaches the request; an ad with a widget is drawn as the widget over its picture. */
    @Test
    public void loadedAdWithWidgetDrawsWidgetOverPicture() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":14,\"type\":\"native\",\"posId\":\"gdt-native\"}");
        new ad.adapter.interstitial.NativeAdRenderer().loadAd(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, slot.getStatus());

        NativeAdData ad = (NativeAdData) slot.getAd();
        ad.addImage("https://img.test/a.png");
        NativeUnifiedADData data = (NativeUnifiedADData) ad.getData();
        Map<String, Object> widget = new HashMap<>();
        widget.put(StringDecoder.decode(new byte[]{}, 246), "https://img.test/widget.gif");
        widget.put(StringDecoder.decode(new byte[]{}, 32), 2);
        data.getExtraInfo().put(Decoder.decode(new byte[]{}, 98), widget);
        NativeAdRenderer.renderAd(ad, data);

        ViewGroup media = ad.getMediaView().findViewById(R.id.gdt_media_layout);
        assertTrue(media.getChildAt(0) instanceof UrlImageView);
        UrlImageView widgetView = ad.getMediaView().findViewById(R.id.gdt_widget_iv);
        assertEquals(1, widgetView.imageType);
        assertEquals("https://img.test/widget.gif", widgetView.imageUrl);
    }
}
