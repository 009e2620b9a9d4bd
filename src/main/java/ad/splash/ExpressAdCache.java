package ad.splash;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;

/** The Pangle plugin's banner (express) agent: the loaded ad and the shown view per request, and the prime-rit retry count. */
public class ExpressAdCache {
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();
    public SparseArray<View> views = new SparseArray<>();
    public String adPosition;
    public int loadCount;

    /** A width in pixels as density-independent pixels. */
    public static int dpToPx(int px) {
        return DisplayUtils.pxToDp(AdManager2.getContext().getApplication(), px);
    }

    /** Takes the request's banner off the screen, lets its ad go and closes the request. */
    public void destroyExpressAd(AdSlot2 request) {
        View view = views.get(request.getRequestId());
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        views.remove(request.getRequestId());
        TTNativeExpressAd ad = expressAds.get(request.getRequestId());
        if (ad != null) {
            ad.destroy();
        }
        expressAds.remove(request.getRequestId());
        request.notifyClosed();
    }
}
