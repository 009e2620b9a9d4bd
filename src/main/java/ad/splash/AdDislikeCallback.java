/*
 * Reacts to the user's dislike choice on an express ad: picking a reason tells the owning
 * ExpressAdCache to destroy the ad for this callback's AdSlot2, while cancelling only logs.
 */
package ad.splash;

import com.text.codec.core.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.meldeto.headline.HeadlineAdapter;
import ad.common.text.codec.TextDecoder;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;

/**
 * 广告关闭回调
 */
public class AdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdCache loader;
    public final AdSlot2 adRequest;

    public AdDislikeCallback(ExpressAdCache loader, AdSlot2 adRequest) {
        this.loader = loader;
        this.adRequest = adRequest;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        // The ad is destroyed through the AdSlot2 given at construction, so each callback acts on
        // exactly one request.
        loader.destroyExpressAd(adRequest);
        AppLog.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 98) + s);
    }

    @Override
    public void onCancel() {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 114));
    }
}
