package ad.splash;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.garlaTix.O.ad.NativeAdData;

import ad.manager.AdSlot2;

/** The Pangle plugin's native agent: per request the loaded ad, its picture, its drawn data and the shown container. */
public class NativeAdCache {
    public boolean active;
    public int adHeight;
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> bitmaps = new SparseArray<>();
    public SparseArray<NativeAdData> holders = new SparseArray<>();
    public SparseArray<FrameLayout> containers = new SparseArray<>();

    /** Takes the request's native ad off the screen and closes the request. */
    public void destroyAd(AdSlot2 request) {
        FrameLayout container = containers.get(request.getRequestId());
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        containers.remove(request.getRequestId());
        nativeAds.remove(request.getRequestId());
        bitmaps.remove(request.getRequestId());
        request.notifyClosed();
    }
}
