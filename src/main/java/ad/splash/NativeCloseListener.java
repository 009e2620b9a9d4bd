/*
 * On a native close, removes this request's ad from the loader's cache and destroys it; nothing
 * happens if the ad reference is null.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import ad.manager.AdSlot2;

/**
 * 广告关闭监听
 *
 */
public class NativeCloseListener implements AdSlot2.NativeCloseCallback {

    public final FeedLoadListener listener;
    public final TTFeedAd ad;

    public NativeCloseListener(FeedLoadListener listener, TTFeedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void nativeClose() {
        if (ad != null) {
            // Removing the entry before destroy keeps the cache from holding a destroyed ad.
            listener.loader.feedAds.remove(listener.slot.getRequestId());
            ad.destroy();
        }
    }

}
