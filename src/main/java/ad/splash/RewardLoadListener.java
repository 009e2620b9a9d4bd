/*
 * Receives reward-video load results for one AdSlot2 on behalf of a RewardVideoLoader. A failed
 * load is passed to the slot. A loaded ad copies an extra value into the slot, marks it loaded,
 * reports an event and is stored in the loader's cache under the slot id. Once the video is
 * cached, a slot with retry enabled waits for a bid through RewardBidCallback and takes its price
 * from the ad's extra info, and any other slot is declared the winner at once.
 */
package ad.splash;

import android.text.TextUtils;

import com.text.codec.core.StringDecoder;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.meldeto.headline.HeadlineAdapter;
import ad.common.text.codec.TextDecoder;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;

public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {

    public final RewardVideoLoader loader;
    public final AdSlot2 slot;

    public RewardLoadListener(RewardVideoLoader loader, AdSlot2 slot) {
        this.loader = loader;
        this.slot = slot;
    }


    @Override
    public void onError(int code, String msg) {
        AppLog.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 206) + msg);
        slot.onLoadFailed(String.valueOf(code), msg);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 36) + slot.getSlotId());
        // The value is copied only when the media extra info exists and the checked key holds a
        // non-empty string.
        if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 215)))) {
            String extraValue = (String) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 250));
            slot.setExtra(StringDecoder.decode(new byte[]{}, 80), extraValue);
        }
        slot.markLoaded();
        Inspent.tjEvent(slot, slot.isRetryEnabled() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 218)) + "" : slot.getFallbackInfo() + "");
        // Storing by slot id replaces any earlier ad for the same slot, and RewardBidCallback
        // later finds this entry to report a loss and remove it.
        loader.adCache.put(slot.getSlotId(), ad);
        ad.setRewardPlayAgainInteractionListener(new RewardInteractionListener(this));
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 155));
        if (slot.isRetryEnabled()) {
            slot.setBidCallback(new RewardBidCallback(this));
            if (ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 242)) == null) {
                // 缺少该字段时回调加载失败
                slot.onLoadFailed("", TextDecoder.decode(new byte[]{}, 24));
            } else {
                slot.setPrice((Integer) (ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 186))));
            }
        } else {
            slot.notifyBidWin();
        }
    }
}
