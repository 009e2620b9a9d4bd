/*
 * Bid-outcome callback for a splash ad rendered on a bidding slot, installed by
 * SplashLoadListener. On a loss, it reports a loss price to the stored CSJSplashAd and drops the
 * ad from the manager's ads map. On a win, it tells the slot the load succeeded.
 */
package ad.splash;

import ad.box.impl.AdConfigLoader;
import ad.common.text.codec.TextCodec;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import com.util.strings.codec.StringDecoder;
import com.meldeto.headline.HeadlineAdapter;

public class SplashBiddingListener implements AdSlot2.AdBidCallback {
    public final SplashLoadListener loadListener;

    public SplashBiddingListener(SplashLoadListener adapter) {
        this.loadListener = adapter;

    }

    @Override
    public void onFail() {
        if (loadListener.manager.ads.get(loadListener.adSlot.getSlotId()) != null) {
            // The loss price is an Integer read from the ad's media extra info, passed through
            // AdConfigLoader.jitterUp and widened to double.
            loadListener.manager.ads.get(loadListener.adSlot.getSlotId()).loss((double) AdConfigLoader.jitterUp((Integer) loadListener.manager.ads.get(loadListener.adSlot.getSlotId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 14))), TextCodec.decode(new byte[]{}, 46), null);
        }
        // The entry is removed even when no ad was stored, so a lost slot never keeps an ad.
        loadListener.manager.ads.remove(loadListener.adSlot.getSlotId());
    }

    @Override
    public void onWin() {
        loadListener.adSlot.onLoadSuccess();
        AppLog.debugTraced(HeadlineAdapter.TAG, TextCodec.decode(new byte[]{}, 227) + loadListener.adSlot.getSlotId());

    }
}
