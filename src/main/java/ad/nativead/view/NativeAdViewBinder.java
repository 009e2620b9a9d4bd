package ad.nativead.view;

import com.garlaTix.O.ad.NativeAdData;

import ad.manager.NativeBridge;

/** Draws a loaded native ad in the ad engine's own full-page template. */
public final class NativeAdViewBinder {
    private NativeAdViewBinder() {
    }

    public static void bindNativeAd(NativeAdData ad, int style) {
        NativeBridge.getInstance().sendMessage(ad);
    }
}
