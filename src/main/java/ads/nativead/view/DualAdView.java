package ads.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.banner.view.AdController;
import ad.banner.view.OnCloseListener;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import com.app.feed.base.AdConstants;
import com.garlaTix.O.ad.NativeAdData;

/**
 * The engine's template for a group of two interstitial requests (their keys joined in one group key): each loaded
 * ad of the group shows in its own interstitial; closing one closes the group.
 */
public class DualAdView extends FrameLayout implements AdController {
    private final List<InterstitialAdView> adViews = new ArrayList<>();
    private OnCloseListener closeListener;

    public DualAdView(Context context, String groupKey) {
        super(context);
        List<AdSlot2> slots = AdManager2.getInstance().querySlots(groupKey);
        if (slots != null) {
            for (AdSlot2 slot : slots) {
                AdConstants ad = slot == null ? null : AdManager2.getInstance().findRequest(slot);
                if (ad instanceof NativeAdData) {
                    adViews.add(new InterstitialAdView(context, (NativeAdData) ad));
                }
            }
        }
        for (InterstitialAdView adView : adViews) {
            adView.setOnCloseListener(new OnCloseListener() {
                @Override
                public void onClose() {
                    closeAd();
                }
            });
        }
    }

    @Override
    public void closeAd() {
        List<InterstitialAdView> open = new ArrayList<>(adViews);
        adViews.clear();
        for (InterstitialAdView adView : open) {
            adView.closeAd();
        }
        if (closeListener != null) {
            OnCloseListener listener = closeListener;
            closeListener = null;
            listener.onClose();
        }
    }

    @Override
    public void showAd(BridgeHost host) {
        for (InterstitialAdView adView : adViews) {
            adView.showAd(host);
        }
    }

    @Override
    public void onClick() {
        for (InterstitialAdView adView : adViews) {
            adView.onClick();
        }
    }

    @Override
    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }
}
