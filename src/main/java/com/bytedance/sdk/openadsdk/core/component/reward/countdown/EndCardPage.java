/*
 * Drives the end-card stage of the reward ad screen. It picks a content view by screen orientation
 * and material type, builds an EndCardLayout, hides that layout's content and footer, and sets the
 * top bar's sound and dislike buttons from the ad. On each countdown refresh it writes the
 * remaining seconds into the shared RewardStatus field and sets the top bar's text and skip
 * buttons. For render type 7 it also passes the displayed value to the playable manager. Static
 * helpers decide whether an ad qualifies as an end card and report its page type, which is always
 * 3.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.status.RewardStatus;
import com.bytedance.sdk.openadsdk.res.PopupResourceLoader;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.shield.text.codec.StringDecoder;

import ad.text.format.TextHelper;
import guard.strings.decode.core.impl.Decoder;

public class EndCardPage extends BaseRewardPage {

    public EndCardPage(TTBaseVideoActivity activity, AdInfo2 adInfo2) {
        super(activity, adInfo2);
    }

    @Override
    public int getPageType() {
        // Delegates to the static helper, so callers that have only the ad and no page instance
        // get the same type, 3.
        return getEndCardType(adInfo);
    }

    @Override
    public boolean isPlayableReady() {
        // Non-playable ads count as ready at once; playable ones only after the playable manager
        // reports them loaded.
        if (playableManager.isPlayable()) {
            return playableManager.isLoaded();
        }
        return true;
    }

    @Override
    public void updateCountdownText() {
        super.updateCountdownText();
        // The superclass update has already run, so ads that fail the preload check still get the
        // base behaviour and skip only this page's top-bar and playable updates.
        if (!GlobalAdConfig.shouldPreload(adInfo)) {
            return;
        }
        // Passes 0, the value of View.VISIBLE, before either branch below runs.
        activity.setCountdownVisibility(0);
        int current = getElapsedSeconds();
        int total = getTotalSeconds();
        String emptyText = "";
        // The counting branch holds while elapsed seconds do not exceed the total and
        // countdownDone is unset. For example, elapsed 10 of total 30 stays here, while elapsed
        // 31, or a set flag, falls to the finished branch.
        if (current <= total && !this.countdownDone) {
            // The true variant feeds RewardStatus and onCountdownUpdated, and the false variant is
            // the number shown in the top-bar text and sent to the playable manager.
            int remaining = getCountdownSeconds(true);
            int displaySeconds = getCountdownSeconds(false);
            RewardStatus.remainingSeconds = remaining;
            // The skip button appears once elapsed seconds pass the configured skip delay, or at
            // once when the activity forces skipping. With a delay of 5, elapsed 5 still hides it
            // and elapsed 6 shows it.
            boolean showSkipBtnDynamic = !(current <= skipConfig.getSkipDelay() && !activity.isSkipForced());
            // The label is the displayed seconds followed by a decoded suffix, plus a second
            // decoded segment only when reward text is shown.
            topBarManager.updateInfo(showRewardText, TextHelper.newIntBuilder(displaySeconds).append(StringDecoder.decode(new byte[]{}, 206)).append(showRewardText ? Decoder.decode(new byte[]{}, 150) : emptyText).toString(), null, showSkipBtnDynamic, showSkipBtnDynamic);
            onCountdownUpdated(remaining);
            if (playableManager != null && getRenderType() == 7) {
                playableManager.updateCountdown(String.valueOf(displaySeconds), current, 0, false);
            }
        } else {
            // This branch runs on every refresh after the countdown ends, so onCountdownFinished
            // is called repeatedly.
            RewardStatus.remainingSeconds = 0;
            topBarManager.updateInfo(showRewardText, showRewardText ? StringDecoder.decode(new byte[]{}, 31) : emptyText, null, true, true);
            activity.onCountdownFinished();
            if (playableManager != null && getRenderType() == 7) {
                playableManager.updateCountdown(StringDecoder.decode(new byte[]{}, 9), current, 0, false);
            }
        }
    }

    @Override
    public View createContentView() {
        // Orientation 2 selects the landscape builders and any other value the portrait ones.
        // Material types 3 and 0x21 (33) have dedicated views, and every other type gets the
        // default view.
        if (orientation == 0x2) {
            switch (adInfo.getMaterialType()) {
                case 0x3:
                    return PopupResourceLoader.createLandscapeStyle3View(activity);
                case 0x21:
                    return PopupResourceLoader.createLandscapeStyle33View(activity);
                default:
                    return PopupResourceLoader.createLandscapeDefaultView(activity);

            }
        } else {
            switch (adInfo.getMaterialType()) {
                case 0x3:
                    return PopupResourceLoader.createPortraitStyle3View(activity);
                case 0x21:
                    return PopupResourceLoader.createPortraitStyle33View(activity);
                default:
                    return PopupResourceLoader.createPortraitDefaultView(activity);

            }
        }
    }

    @Override
    public BaseLayout createRewardLayout(boolean vertical) {
        // Kept in the shared field because bindTopBar later changes this same layout's visibility.
        rewardLayout = new EndCardLayout(activity, adInfo, vertical);
        return rewardLayout;
    }

    @Override
    public void bindTopBar() {
        rewardLayout.setContentVisibility(View.GONE);
        rewardLayout.setFooterVisibility(View.GONE);
        topBarManager.setShowSound(AdTypeChecker.shouldShowSound(adInfo));
        topBarManager.setShowDislike(adInfo.isDislikeEnabled());
    }

    public static boolean isValidEndCard(AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            return false;
        }
        // Null ads and video ads are rejected; any other ad is accepted.
        if (AdTypeChecker.isVideoAd(adInfo2)) {
            return false;
        }
        return true;
    }

    public static int getEndCardType(AdInfo2 adInfo2) {
        return 0x3;
    }

    @Override
    public boolean allowsBackPress() {
        return true;
    }

    @Override
    public boolean showsEndCardOnComplete() {
        return true;
    }

    @Override
    public boolean isCloseVisible() {
        return true;
    }

    @Override
    public boolean hasEndCard() {
        return true;
    }
}
