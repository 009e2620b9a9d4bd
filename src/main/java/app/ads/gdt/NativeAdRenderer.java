/*
 * Prepares GDT native ads for display and for request parameters. renderAd logs every extra-info
 * entry of the NativeUnifiedADData. If that info holds a widget map with a string image URL,
 * renderAd inflates a widget layout and places the ad's media view in its media frame, building an
 * image view from the ad's image URLs when there is none. It then shows the widget image and sets
 * the whole widget as the ad's media view. logPictureSize writes the picture's size, converted
 * from pixels to dp, into the ad request's params when both sides are positive.
 */
package app.ads.gdt;

import app.ads.manager.AdManager;
import ad.util.log.AppLog;
import app.display.DisplayUtils;
import app.text.codec.impl.bytes.Decoder;
import ad.text.format.TextHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlaTix.O.ad.NativeAdData;
import com.dlsj.app.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.text.codec.util.StringDecoder;
import com.fenlatra.UrlImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NativeAdRenderer {

    /**
     * Exits early with a log line when extra info is null; when the widget entry is not a map, or
     * its image value is not a string, the value is logged and the ad's media view is left as it
     * was.
     */
    public static void renderAd(NativeAdData nativeAdData, NativeUnifiedADData data) {
        Map extraInfo = data.getExtraInfo();
        if (extraInfo == null) {
            AppLog.debugTraced(Decoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 158));
            return;
        }
        // Each key is logged with its value for diagnostics only; this loop does not change the
        // ad.
        Iterator it = extraInfo.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            StringBuilder builder = new StringBuilder();
            TextHelper.appendBytesString(new byte[]{}, 61, builder, key);
            String message = builder.append(StringDecoder.decode(new byte[]{}, 170)).append(extraInfo.get(key)).toString();
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 42), message);
        }
        Object widgetInfo = extraInfo.get(Decoder.decode(new byte[]{}, 98));
        if (widgetInfo instanceof Map) {
            Map map = (Map) widgetInfo;
            Object imageUrlValue = map.get(StringDecoder.decode(new byte[]{}, 246));
            if (imageUrlValue instanceof String) {
                int imageType;
                // The entry is cast to Integer and unboxed; only the value 2 selects image type 1,
                // any other value selects 0.
                int intValue = ((Integer) map.get(StringDecoder.decode(new byte[]{}, 32))).intValue();
                if (intValue == 2) {
                    imageType = 1;
                } else {
                    imageType = 0;
                }
                String widgetImageUrl = (String) imageUrlValue;
                View widgetView = LayoutInflater.from(AdManager.getInstance().getApplication()).inflate(R.layout.gdt_native_render_widget, null);
                FrameLayout frameLayout = (FrameLayout) widgetView.findViewById(R.id.gdt_media_layout);
                UrlImageView networkImageView = (UrlImageView) widgetView.findViewById(R.id.gdt_widget_iv);
                View mediaView = nativeAdData.getMediaView();
                // Without a media view from the ad, an image view is built: with three image URLs
                // a random index from 0 to 2 picks one, and with a null or empty list the single
                // image URL is used.
                if (mediaView == null) {
                    String mediaImageUrl;
                    List imageUrls = nativeAdData.getImageUrls();
                    if (imageUrls == null || imageUrls.isEmpty()) {
                        mediaImageUrl = nativeAdData.getImageUrl();
                    } else {
                        int nextInt = new Random().nextInt(imageUrls.size());
                        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 105)).append(imageUrls.size());
                        String message = TextHelper.appendBytesIntString(new byte[]{}, 252, builder, nextInt);
                        AppLog.debug(StringDecoder.decode(new byte[]{}, 152), message);
                        mediaImageUrl = (String) imageUrls.get(nextInt);
                    }
                    UrlImageView networkImageView2 = new UrlImageView(AdManager.getInstance().getApplication());
                    mediaView = networkImageView2;
                    networkImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    networkImageView2.setImageUrl(mediaImageUrl);
                }
                // The media view is added to the frame before the widget replaces it as the ad's
                // media view, so a later getMediaView returns the widget wrapping the original
                // media.
                frameLayout.addView(mediaView);
                networkImageView.setImageType(imageType);
                networkImageView.setImageUrl(widgetImageUrl);
                nativeAdData.setMediaView(widgetView);
                return;
            }
            StringBuilder builder = new StringBuilder();
            String message = TextHelper.appendObjectAndGet(new byte[]{}, 230, builder, imageUrlValue);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 89), message);
            return;
        }
        StringBuilder builder = new StringBuilder();
        String message = TextHelper.appendObjectAndGet(new byte[]{}, 81, builder, widgetInfo);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 210), message);
    }

    public static void logPictureSize(NativeAdData nativeAdData, NativeUnifiedADData data) {
        int pictureWidth = data.getPictureWidth();
        int pictureHeight = data.getPictureHeight();
        // A zero or negative width or height is only logged; the request params stay untouched.
        if (pictureWidth <= 0 || pictureHeight <= 0) {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendBytesAndInt(new byte[]{}, 18, builder, pictureWidth);
            String message = TextHelper.appendBytesIntString(new byte[]{}, 74, builder, pictureHeight);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 161), message);
            return;
        }
        // The params map is written to only when the request returns one; both sizes are stored as
        // strings of the pxToDp result.
        HashMap extraParams = nativeAdData.getAdRequest().getParams();
        if (extraParams != null) {
            extraParams.put(StringDecoder.decode(new byte[]{}, 67), String.valueOf(DisplayUtils.pxToDp(AdManager.getInstance().getApplication(), pictureWidth)));
            extraParams.put(Decoder.decode(new byte[]{}, 227), String.valueOf(DisplayUtils.pxToDp(AdManager.getInstance().getApplication(), pictureHeight)));
        }
        // The pixel sizes, not the dp values, are logged after a successful write.
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesAndInt(new byte[]{}, 98, builder, pictureWidth);
        String message = TextHelper.appendBytesIntString(new byte[]{}, 125, builder, pictureHeight);
        AppLog.debug(Decoder.decode(new byte[]{}, 242), message);
    }
}
