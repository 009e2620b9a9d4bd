/*
 * Relays bidding outcomes for a reward-video slot: a win is forwarded to the slot, while a loss
 * reports a raised price to the cached ad through its loss call and drops that ad from the
 * loader's cache.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTClientBidding;
import ad.box.impl.AdConfigLoader;
import ad.common.text.codec.TextDecoder;
import ad.manager.AdSlot2;

public class RewardBidCallback implements AdSlot2.AdBidCallback {
    public final RewardLoadListener listener;

    public RewardBidCallback(RewardLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWin() {
        listener.slot.notifyBidWin();
    }

    @Override
    public void onFail() {
        int slotId = listener.slot.getSlotId();
        if (listener.loader.adCache.get(slotId) != null) {
            TTClientBidding biddingAd = listener.loader.adCache.get(slotId);
            Integer price = (Integer) listener.loader.adCache.get(slotId).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 50));
            biddingAd.loss((double) AdConfigLoader.jitterUp(price), TextDecoder.decode(new byte[]{}, 120), null);
        }
        // The entry is removed even when no ad was cached, and SparseArray.remove ignores a
        // missing key.
        listener.loader.adCache.remove(slotId);
    }
}
