/*
 * Binds a loaded feed ad to the host's layout when the host asks to register views. For bidding
 * slots it first reports a win to the ad cached for this request. The win price is read from the
 * ad's extra info and passed through AdConfigLoader.jitterDown. It then hands the container and
 * views to the SDK with a FeedAdInteractionListener, which receives click and show events.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.app.feed.base.AdConstants;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;

import ad.box.impl.AdConfigLoader;

import java.util.List;

/**
 * 广告视图注册
 *
 */
public class AdRegisterListener implements AdConstants.RegisterViewListener {

    /**
     * Gives access to the slot and to the loader's cache of ads keyed by request id.
     */
    public final FeedLoadListener listener;
    public final TTFeedAd ad;
    public final NativeAdData nativeAd;

    public AdRegisterListener(FeedLoadListener listener, TTFeedAd ad, NativeAdData nativeAd) {
        this.listener = listener;
        this.ad = ad;
        this.nativeAd = nativeAd;
    }

    @Override
    public void registerAd(LayoutHolder holder, List<View> views, FrameLayout.LayoutParams layoutParams) {
        View container = holder.getView();
        // The win report happens only for bidding slots, and only while the ad is still cached
        // under this request id. NativeCloseListener and a lost bid both remove that entry.
        if (listener.slot.isBidding()) {
            // 竞得
            if (listener.loader.feedAds.get(listener.slot.getRequestId()) != null) {
                // The extra-info value is cast to Integer before adjustment, so that entry must
                // hold an Integer.
                listener.loader.feedAds.get(listener.slot.getRequestId()).win((double) AdConfigLoader.jitterDown((Integer) listener.loader.feedAds.get(listener.slot.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 13))));
            }
        }
        // The same list is passed as both the clickable and the creative views. The container is
        // cast to ViewGroup, so holder.getView() must return one.
        ad.registerViewForInteraction((ViewGroup) container, views, views, new FeedAdInteractionListener(this, views));
    }


}
