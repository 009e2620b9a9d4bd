/*
 * Receives the outcome of a bid for one request. On a win it tells the slot that the wrapped
 * native ad is ready. On a loss it reports a loss price, raised by AdConfigLoader.jitterUp, to the
 * cached ad and drops that ad from the loader's cache.
 */
package ad.splash;

import com.common.text.codec.StringDecoder;
import com.meldeto.headline.HeadlineAdapter;
import com.garlaTix.O.ad.NativeAdData;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;
import ad.text.codec.TextCodec;
import ad.util.log.AppLog;

public class BiddingListener implements AdSlot2.AdBidCallback {

    public final FeedLoadListener listener;
    public final NativeAdData nativeAd;

    public BiddingListener(FeedLoadListener listener, NativeAdData nativeAd) {
        this.listener = listener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onWin() {
        AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 107));
        // For bidding slots FeedLoadListener holds back notifyAdReady, so this win is what makes
        // the ad available to the slot.
        listener.slot.notifyAdReady(nativeAd);
    }

    @Override
    public void onFail() {
        // 竞价失败，上报竞赢价格
        AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 178));
        if (listener.loader.feedAds.get(listener.slot.getRequestId()) != null) {
            listener.loader.feedAds.get(listener.slot.getRequestId()).loss((double) AdConfigLoader.jitterUp((Integer) listener.loader.feedAds.get(listener.slot.getRequestId()).getMediaExtraInfo().get(TextCodec.decode(new byte[]{}, 38))), StringDecoder.decode(new byte[]{}, 33), null);
        }
        // Removal runs even when no ad was cached, which SparseArray accepts without error.
        listener.loader.feedAds.remove(listener.slot.getRequestId());
    }

}
