package ad.feed.splash;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import ad.splash.NativeSplashAd;
import imagecache.loader.ImageLoader;

/** The Pangle native splash's picture: shown with its ad once loaded; without it the splash ends. */
public class SplashImageCallback implements ImageLoader.ImageLoadListener {
    private final NativeSplashAd splashAd;
    private final Activity activity;
    private final TTNativeAd ad;

    public SplashImageCallback(NativeSplashAd splashAd, Activity activity, TTNativeAd ad) {
        this.splashAd = splashAd;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onLoadSuccess(String loadUrl, Bitmap image) {
        splashAd.bindNativeAd(activity, ad, image);
    }

    @Override
    public void onLoadFail(String loadUrl, String message) {
        splashAd.closeSplash(false);
    }
}
