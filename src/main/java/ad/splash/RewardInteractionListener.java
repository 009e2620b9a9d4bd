/*
 * Forwards reward-video playback events to the AdSlot2 held by the owning RewardLoadListener: a
 * show becomes notifyShown, a bar click becomes notifyClick, and the reward is granted on video
 * completion or on a verified reward callback. The close, error, skip and arrival callbacks do
 * nothing.
 */
package ad.splash;

import android.os.Bundle;

import com.text.codec.core.StringDecoder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.meldeto.headline.HeadlineAdapter;
import ad.common.text.codec.TextDecoder;
import ad.util.log.AppLog;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardLoadListener listener;

    public RewardInteractionListener(RewardLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        AppLog.debugMessage(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 176));
        listener.slot.notifyShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AppLog.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 239));
        listener.slot.notifyClick();
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onVideoComplete() {
        AppLog.debugMessage(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 148));
        // Completion alone marks the slot rewarded, independent of onRewardVerify, so a completed
        // play counts even if verification later reports false.
        listener.slot.setRewarded(true);
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AppLog.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 197)
                );
        // A false verification leaves any reward already set in place rather than clearing it.
        if (rewardVerify)
            listener.slot.setRewarded(true);
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {

    }
}
