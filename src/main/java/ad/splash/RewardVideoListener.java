/*
 * Tracks one rewarded video ad for an AdSlot2, using the loader's shared loading flag to decide
 * whether closing is a success. Completion sets the flag and reward verification overwrites it; on
 * close the slot is either dismissed, clearing the flag, or given an error, then removed from the
 * loader's cache and released.
 */
package ad.splash;

import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.guard.strings.codec.TextCipher;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import net.jalvovia.client.request.LogHub;
import app.config.IniConfig;
import ad.util.format.builder.StringAppender;
import ad.util.text.codec.strings.StringDecoder;

public class RewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdSlot2 adSlot;
    public final TTRewardVideoAd rewardVideoAd;
    public final RewardVideoLoader rewardManager;

    public RewardVideoListener( RewardVideoLoader rewardManager, AdSlot2 adSlot,TTRewardVideoAd rewardVideoAd) {
        this.rewardManager = rewardManager;
        this.adSlot = adSlot;
        this.rewardVideoAd = rewardVideoAd;

    }

    @Override
    public void onAdShow() {
        adSlot.onShown();
        Inspent.tjShowEvent(adSlot);
        LogHub.debug( HeadlineAdapter.TAG, TextCipher.decode(new byte[]{}, 236));
        // A show is reported both on the slot and, under the slot's placement, through IniConfig.
        IniConfig.reportShow(adSlot.getPlacement());
    }

    @Override
    public void onAdVideoBarClick() {
        LogHub.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 93)+ rewardVideoAd.getInteractionType());
        // The toast appears only for interaction type 3; the bar click is passed to the slot
        // either way.
        if (rewardVideoAd.getInteractionType() ==  3) {
            Toast.makeText(AdManager2.getInstance().getApplication(), TextCipher.decode(new byte[]{}, 108), Toast.LENGTH_SHORT).show();
        }
        adSlot.onBarClick();
    }

    @Override
    public void onAdClose() {
        LogHub.debugMessage(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 95));
        // Example: onVideoComplete sets the flag to true, then onRewardVerify(false, ...) sets it
        // to false, so this close reports an error rather than dismissing.
        if(rewardManager.loading){
            adSlot.dismiss();
            // Reset so a later ad of the same loader does not inherit the success.
            rewardManager.loading = false;
        }else {
            adSlot.reportError("", TextCipher.decode(new byte[]{}, 124));

        }

        // The cache entry is removed by slot id before the slot is released.
        rewardManager.adCache.remove(adSlot.getSlotId());
        adSlot.release();


    }

    @Override
    public void onVideoComplete() {
        rewardManager.loading = true;
        LogHub.debugMessage(HeadlineAdapter.TAG,TextCipher.decode(new byte[]{}, 185));
    }

    @Override
    public void onVideoError() {
        LogHub.debugMessage(HeadlineAdapter.TAG,  TextCipher.decode(new byte[]{}, 141));

    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
        StringBuilder builder = new StringBuilder();
        StringAppender.appendFlag(new byte[]{}, 134, builder, isRewardValid);
        LogHub.debug(HeadlineAdapter.TAG,builder.append(StringDecoder.decode(new byte[]{}, 194)).append(rewardType).toString());
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

        StringBuilder builder = new StringBuilder();
        StringAppender.appendBoolean(new byte[]{}, 136, builder, rewardVerify);
        StringAppender.appendInt(new byte[]{}, 32, builder, rewardAmount);
        LogHub.debug(HeadlineAdapter.TAG,builder.append(StringDecoder.decode(new byte[]{}, 73)).append(rewardName).toString());
        // The verification outcome replaces whatever completion set; only a verified reward marks
        // the slot rewarded.
        rewardManager.loading = rewardVerify;
        if (rewardVerify)
            adSlot.markRewarded();

    }

    @Override
    public void onSkippedVideo() {
        LogHub.debug(HeadlineAdapter.TAG,TextCipher.decode(new byte[]{}, 230));
        // A skip while the flag is false fails the slot and shows a toast; otherwise it is only
        // logged.
        if(!rewardManager.loading){
            adSlot.reportError("", StringDecoder.decode(new byte[]{}, 93));
            Toast.makeText(AdManager2.getInstance().getApplication(), TextCipher.decode(new byte[]{}, 43), Toast.LENGTH_SHORT).show();

        }

    }
}
