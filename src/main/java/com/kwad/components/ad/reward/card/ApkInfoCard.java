/*
 * Fills a reward-ad card with app details from an ad template and keeps its start button label in
 * step with download state. bind reads the template once through AppCardInfo, fills icon, name,
 * description, score and tags, hooks the three install views up to click handling, and schedules a
 * tip animation 1.6 seconds later. Once registered through setApkDownloadHelper, the card receives
 * download callbacks that each rewrite the start button text, and progress or pause values cancel
 * the tip animation. A click sets a shared flag that stops a pending tip from playing and is
 * passed on to the InstallClickListener; unbind unregisters the card, releases the animation and
 * drops the pending tip.
 */
package com.kwad.components.ad.reward.card;

import encrypted.strings.runtime.codec.impl.StringDecoder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.guard.text.codec.TextDecoder;
import com.kwad.components.ad.installanimation.ApkInstallAnimation;
import com.kwad.components.ad.reward.config.AdTemplateUtils;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.intent.DownloadStatusAdapter;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateMeta;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewClickBinder;
import com.kwad.sdk.widget.ViewClickListener;

import java.util.List;

/**
 * 显示apk信息卡片
 */
public final class ApkInfoCard extends DownloadStatusAdapter implements ViewClickListener {

    private Button installActionButton;
    private Button installStartButton;
    private View installContainer;
    private ImageView iconView;
    private TextView appNameView;
    private TextView descView;
    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;
    /**
     * Looked up only in bind, when a second description is requested and there are no tags;
     * otherwise it stays null.
     */
    private TextView descSecondView;

    private InstallClickListener installClickListener;
    /**
     * Written by the click path and read by the delayed tip runnable; nothing in this class sets
     * it back to false, so after one install click no later tip animation plays.
     */
    private volatile boolean clicked = false;
    private ApkDownloadHelper mApkDownloadHelper;

    private View rootView;

    private AdTemplate mAdTemplate;

    private ApkInstallAnimation progressTipHelper;
    /**
     * Built once on the first bind and reused by later binds; unbind sets it to null so the next
     * bind builds a new one.
     */
    private Runnable tipRunnable;

    /**
     * The views are looked up before the animation helper is created, so rootView must already
     * contain the card's view ids.
     */
    public ApkInfoCard(View rootView) {
        this.rootView = rootView;
        initView();
        this.progressTipHelper = new ApkInstallAnimation(this.rootView);
    }

    /**
     * Only the install container and the two install buttons count; a click on any other view is
     * ignored. isFromCard is true when the call comes from onClick and false when it comes from
     * onAdClick, and the index passed to the listener is always 1.
     */
    private void handleInstallClick(View view, boolean isFromCard) {
        int id = view.getId();
        if (id == R.id.ksad_reward_apk_info_install_container || id == R.id.ksad_reward_apk_info_install_action || id == R.id.ksad_reward_apk_info_install_start) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 229));
            // The flag is set before the listener runs, so a tip that is still pending will skip
            // its animation.
            clicked = true;
            if (installClickListener != null) {
                installClickListener.onInstallClick(isFromCard, 1);
            }
        }
    }

    private void initView() {
        installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        installStartButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        iconView = rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        appNameView = rootView.findViewById(R.id.ksad_reward_apk_info_name);
        descView = rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        ratingBar = rootView.findViewById(R.id.ksad_reward_apk_info_score);
        tagsView = rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    /**
     * A null text or an index of 0 leaves the current label unchanged.
     */
    public final void setStartButtonText(String text, int index) {
        if (installStartButton != null && text != null && index != 0) {
            installStartButton.setText(text);
        }
    }

    /**
     * Each step checks for null, so unbind can run before setApkDownloadHelper or bind have been
     * called.
     */
    public final void unbind() {
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.unregister(this);
        }
        if (progressTipHelper != null) {
            progressTipHelper.release();
        }
        if (installContainer != null && tipRunnable != null) {
            installContainer.removeCallbacks(tipRunnable);
            tipRunnable = null;
        }
    }

    /**
     * Only cancels the tip animation; the button labels are not touched.
     */
    public final void refreshTip() {
        progressTipHelper.markCancelled();
    }

    @Override
    public final void onDownloadFailed() {
        // This default applies only while no template is bound; once bind has stored one, the ad's
        // action description replaces it.
        String str = TextDecoder.decode(new byte[]{}, 37);
        if (mAdTemplate != null) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
            str = AdInfoHelper.getAdActionDescription(adInfo);
        }
        installStartButton.setText(str);
    }

    @Override
    public final void onDownloadFinished() {
        // With no template bound, the button is cleared to an empty string.
        String str = mAdTemplate == null ? "" : AdInfoHelper.getInstallAppLabel(mAdTemplate);
        installStartButton.setText(str);
    }

    @Override
    public final void onIdle() {
        String str = TextDecoder.decode(new byte[]{}, 168);
        if (mAdTemplate != null) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
            str = AdInfoHelper.getAdActionDescription(adInfo);
        }
        installStartButton.setText(str);
    }

    @Override
    public final void onInstalled() {
        // After installation the label switches to the ad's open-app text whenever a template is
        // bound.
        String str = TextDecoder.decode(new byte[]{}, 106);
        if (mAdTemplate != null) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
            str = AdInfoHelper.getOpenAppLabel(adInfo);
        }
        installStartButton.setText(str);
    }

    @Override
    public final void onPaused(int i) {
        // A value of 0 leaves both the label and the tip animation as they are.
        super.onPaused(i);
        if (i != 0) {
            progressTipHelper.markCancelled();
            // Pause and progress use different formatters, so the same value can read differently
            // in the two states.
            installStartButton.setText(AdInfoHelper.formatIntegerLabel(i));
        }
    }

    @Override
    public final void onProgressUpdate(int i) {
        if (i != 0) {
            progressTipHelper.markCancelled();
            installStartButton.setText(AdInfoHelper.formatIntegerText(i));
        }
    }

    public final void setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
        mApkDownloadHelper = apkDownloadHelper;
        if (mApkDownloadHelper != null) {
            apkDownloadHelper.register(this);
        }
    }

    @Override
    public final void onAdClick(View view) {
        // Clicks arriving through this route are handled only when the bound template is
        // clickable, and they are reported with isFromCard false.
        if (AdTemplateMeta.isClickable(mAdTemplate)) {
            handleInstallClick(view, false);
        }
    }

    @Override
    public final void onDownloadStarted() {
    }

    /**
     * The template is stored before the null check, so download callbacks can still use it. A null
     * template makes fromTemplate return null, which leaves every view unchanged and schedules no
     * tip.
     */
    public final void bind(AdTemplate adTemplate, boolean secondDesc) {
        this.mAdTemplate = adTemplate;
        AppCardInfo cardInfo = AppCardInfo.fromTemplate(adTemplate);
        if (cardInfo == null) {
            return;
        }
        KSImageLoader.loadAppIcon(iconView, AppCardInfo.getIconUrl(cardInfo), adTemplate, 12);
        appNameView.setText(AppCardInfo.getAppName(cardInfo));
        descView.setText(AppCardInfo.getDescription(cardInfo));
        ratingBar.setStar(AppCardInfo.getScore(cardInfo));
        // This is the same reward-type test AppCardInfo uses, so the start label, the rating bar
        // (0 is VISIBLE, 8 is GONE) and the action button format stay consistent.
        if (AdTemplateHelper.matchesRewardType(adTemplate, AdTemplateUtils.getRewardType(AdTemplateHelper.getAdInfo(adTemplate)))) {
            installStartButton.setText(AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate)));
            ratingBar.setVisibility(0);
        } else {
            installStartButton.setText(TextDecoder.decode(new byte[]{}, 103));
            ratingBar.setVisibility(8);
        }
        // The action button text is the card's format string filled with its count.
        installActionButton.setText(cardInfo.formatButtonText());
        installActionButton.setClickable(true);
        installStartButton.setClickable(true);
        installContainer.setClickable(true);
        new ViewClickBinder(installActionButton, this);
        new ViewClickBinder(installStartButton, this);
        new ViewClickBinder(installContainer, this);
        List<String> tags = AppCardInfo.getTags(cardInfo);
        // The second description slot is used only when there are no tags, so the description
        // moves into the space the tags would have taken.
        if (secondDesc && tags.size() == 0) {
            descView.setVisibility(View.GONE);
            descSecondView = rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            descSecondView.setVisibility(View.VISIBLE);
            descSecondView.setText(AppCardInfo.getDescription(cardInfo));
        }
        if (tags.size() == 0) {
            tagsView.setVisibility(View.GONE);
        }
        // The tags view still receives the list even when it is empty and hidden.
        tagsView.setAppTags(tags);
        // Every bind posts the same runnable again, so repeated binds can queue several runs;
        // removeCallbacks in unbind clears all of them together.
        if (tipRunnable == null) {
            // 延迟后若仍未点击，播放安装提示动画
            tipRunnable = new Runnable() {
                @Override
                public final void run() {
                    // The height is only logged; it does not affect whether the animation runs.
                    int height = installContainer.getHeight();
                    Logger2.d(StringDecoder.decode(new byte[]{}, 218), hashCode() + StringDecoder.decode(new byte[]{}, 12) + height);
                    if (!clicked) {
                        progressTipHelper.startAnimation();
                    }
                }
            };
        }
        // The tip is delayed by 1600 ms to give the user time to click before it plays.
        installContainer.postDelayed(tipRunnable, 1600L);
    }

    public final void setInstallClickListener(InstallClickListener listener) {
        this.installClickListener = listener;
    }

    /**
     * fromCard is true for direct clicks on the card's views and false for clicks passed through
     * onAdClick.
     */
    public interface InstallClickListener {
        void onInstallClick(boolean fromCard, int index);
    }

    @Override
    public final void onClick(View view) {
        handleInstallClick(view, true);
    }

    /**
     * Holds a snapshot of display values read once from a template; later changes to the template
     * do not reach an existing instance.
     */
    public static final class AppCardInfo {
        private String iconUrl;
        private String appName;
        private List<String> tags;
        private String description;
        private float score;
        /**
         * fromTemplate overwrites this in both branches, so the default of 15 applies only to
         * instances created with new.
         */
        private int buttonCount = 15;
        private String buttonFormat;

        /**
         * Live templates show the product name and the advertiser portrait; other templates show
         * the app name and the app icon, or a portrait.
         */
        public static AppCardInfo fromTemplate(AdTemplate adTemplate) {
            if (adTemplate == null) {
                return null;
            }
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            AppCardInfo appCardInfo = new AppCardInfo();
            if (AdTemplateHelper.isLiveTemplate(adTemplate)) {
                appCardInfo.appName = AdInfoHelper.getProductName(adInfo);
            } else {
                appCardInfo.appName = AdInfoHelper.getAppName(adInfo);
            }
            appCardInfo.score = AdInfoHelper.getAppScoreStars(adInfo);
            appCardInfo.description = AdInfoHelper.getAdDescription(adInfo);
            if (AdTemplateHelper.isLiveTemplate(adTemplate)) {
                appCardInfo.iconUrl = AdInfoHelper.getAdvertiserPortraitUrl(adInfo);
            } else {
                appCardInfo.iconUrl = AdInfoHelper.getAppIconOrPortraitUrl(adInfo);
            }
            if (AdTemplateHelper.matchesRewardType(adTemplate, AdTemplateUtils.getRewardType(AdTemplateHelper.getAdInfo(adTemplate)))) {
                appCardInfo.buttonCount = AdTemplateUtils.getRewardCount();
                appCardInfo.buttonFormat = StringDecoder.decode(new byte[]{}, 178);
            } else {
                appCardInfo.buttonCount = AppConfigManager.getDefaultButtonCount();
                appCardInfo.buttonFormat = TextDecoder.decode(new byte[]{}, 5);
            }
            appCardInfo.tags = AdTemplateMeta.getAppTags(adTemplate);
            return appCardInfo;
        }

        public static String getIconUrl(AppCardInfo appCardInfo) {
            return appCardInfo.iconUrl;
        }

        public static String getAppName(AppCardInfo appCardInfo) {
            return appCardInfo.appName;
        }

        public static String getDescription(AppCardInfo appCardInfo) {
            return appCardInfo.description;
        }

        public static float getScore(AppCardInfo appCardInfo) {
            return appCardInfo.score;
        }

        /**
         * Returns a raw List, which bind treats as a list of strings.
         */
        public static List getTags(AppCardInfo appCardInfo) {
            return appCardInfo.tags;
        }

        /**
         * Requires buttonFormat to take a single integer argument, and buttonFormat is set only by
         * fromTemplate.
         */
        public final String formatButtonText() {
            return String.format(buttonFormat, buttonCount);
        }
    }
}
