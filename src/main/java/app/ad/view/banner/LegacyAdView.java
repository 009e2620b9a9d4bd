/*
 * Deprecated frame-layout ad view that keeps only the API surface: it stores a click-close
 * listener, while its show, close and render methods take no action.
 */
package app.ad.view.banner;

import ad.manager.AdSlot2;
import ad.manager.BridgeHost;

import android.content.Context;
import android.widget.FrameLayout;

import com.garlaTix.O.ad.NativeAdData;

@Deprecated
public class LegacyAdView extends FrameLayout {

    private ClickCloseListener closeListener;

    @Deprecated
    public LegacyAdView(Context context) {
        // Passes null ad data; the other constructor ignores the data and only builds the layout.
        this(context, null);
    }

    public LegacyAdView(Context context, NativeAdData nativeAdData) {
        super(context);
    }


    public void closeAd() {

    }


    public void showAd(AdSlot2 adResponse, BridgeHost adManagerImpl) {

    }


    @Deprecated
    public void renderView(NativeAdData nativeAdData, boolean showBadge, boolean clickable) {

    }


    @Deprecated
    public void setClickCloseListener(ClickCloseListener rl) {
        // Kept in a field; no method of this class calls it.
        closeListener = rl;
    }


    public interface ClickCloseListener {
        public void onClick();
    }

}
