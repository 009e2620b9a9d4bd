/*
 * Receives the result of a feed ad request and turns its first ad into a splash screen, or closes
 * the splash when nothing usable arrives. A request error, an empty list, a null first ad or a
 * missing first image URL each lead to closeSplash(false). Otherwise the first image URL goes to
 * an image loader, and SplashImageCallback carries on with the display.
 */
package ad.feed.splash;

import android.app.Activity;

import ad.manager.AdSlot2;
import ad.splash.NativeSplashAd;
import ad.manager.AdSlot2.AdErrorCode;
import imagecache.loader.ImageLoader;
import ad.util.log.AppLog;
import ad.text.codec.internal.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.encoded.strings.util.TextDecoder;
import com.meldeto.headline.HeadlineAdapter;

import java.util.List;

public class AdContainer implements TTAdNative.FeedAdListener {
    public final NativeSplashAd splashAd;
    public final String adSlotId;
    public final Activity activity;

    public AdContainer(NativeSplashAd splashAd, String adSlotId, Activity activity) {
        this.splashAd = splashAd;
        this.adSlotId = adSlotId;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AppLog.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 28) + message);
        splashAd.closeSplash(false);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // Reported before any check, so it is sent even when the list turns out empty.
        AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 149), AdErrorCode.FEED_LOADED, adSlotId);
        // Short-circuiting means get(0) runs only on a non-empty list.
        if (ads.isEmpty() || ads.get(0) == null) {
            AppLog.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 1));
            splashAd.closeSplash(false);
            return;
        }

        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 254));
        TTNativeAd temp = ads.get(0);

        // Each check guards the next, so get(0) and getImageUrl are reached only on a non-empty
        // image list.
        if (temp.getImageList() == null || temp.getImageList().size() <= 0 || temp.getImageList().get(0).getImageUrl() == null) {
            splashAd.closeSplash(false);
            return;
        }

        // Load the ad's first image; the callback continues with the splash display
        AppLog.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 26));
        new ImageLoader().load(activity, temp.getImageList().get(0).getImageUrl(),
                new SplashImageCallback(splashAd, activity, temp));

        // Only reports the missing slot and does not stop the image load already started.
        if (splashAd.adSlot == null)
            AdSlot2.reportEvent(TextDecoder.decode(new byte[]{}, 197), AdErrorCode.AD_SLOT_MISSING, adSlotId);
    }
}
