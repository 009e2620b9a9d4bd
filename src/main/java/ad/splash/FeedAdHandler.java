package ad.splash;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import imagecache.loader.ImageLoader;

/** Loads the Pangle native splash's ad: keeps the ad and its first picture for the request, then the request is ready. */
public class FeedAdHandler implements TTAdNative.FeedAdListener {
    public final NativeAdCache cache;
    public final AdSlot2 request;

    public FeedAdHandler(NativeAdCache cache, AdSlot2 request) {
        this.cache = cache;
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        request.reportError(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        request.markLoaded();
        if (ads == null || ads.isEmpty() || ads.get(0).getImageList() == null || ads.get(0).getImageList().isEmpty()) {
            request.reportError("", "");
            return;
        }
        final TTFeedAd ad = ads.get(0);
        new ImageLoader().load(AdManager2.getContext().getApplication(), ad.getImageList().get(0).getImageUrl(),
                new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(String loadUrl, Bitmap image) {
                        cache.nativeAds.put(request.getRequestId(), ad);
                        cache.bitmaps.put(request.getRequestId(), image);
                        request.notifyReady();
                    }

                    @Override
                    public void onLoadFail(String loadUrl, String message) {
                        request.reportError("", message);
                    }
                });
    }
}
