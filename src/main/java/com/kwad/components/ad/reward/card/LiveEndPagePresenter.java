/*
 * Shows the live-end page of a reward ad. inflate picks a portrait or landscape stub by the
 * current orientation, then finds that layout's views. bind fills the author avatar and name.
 * bindLiveEndInfo and updateBottomTitle fill the like count, watch count, live duration and a
 * bottom title whose wording depends on the host's rewardPending flag. The two bottom buttons
 * route clicks to the host's performAdClick. The view fields are set only in initView, so inflate
 * must run before bind, bindLiveEndInfo or any click.
 */
package com.kwad.components.ad.reward.card;

import textguard.runtime.strings.decoder.StringDecoder;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.textguard.strings.cipher.StringCipher;

public final class LiveEndPagePresenter extends BaseCardTipsPresenter implements View.OnClickListener {
    /**
     * Host presenter: it supplies the context for orientation checks, the rewardPending flag read
     * by updateBottomTitle and the ad-click handler used by onClick.
     */
    private RewardPresenter rewardPage;
    private TextView actionButton, descButton;
    private TextView bottomTitleView;
    private TextView likeCountView, watchDurationView, watchCountView;
    private ImageView authorIconView;
    private TextView authorNameView;

    public LiveEndPagePresenter(RewardPresenter rewardPage) {
        this.rewardPage = rewardPage;
    }

    /**
     * Looks up every view field under the inherited contentView, and returns without setting
     * anything if there is none, leaving the fields null. The orientation test must match the one
     * in inflate, since each layout variant has its own ids; both read the configuration at call
     * time.
     */
    private void initView() {
        if (contentView == null) {
            return;
        }

        if (this.rewardPage.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            authorIconView = (ImageView) contentView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorNameView = (TextView) contentView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountView = (TextView) contentView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountView = (TextView) contentView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchDurationView = (TextView) contentView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleView = (TextView) contentView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = (TextView) contentView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            descButton = (TextView) contentView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIconView = (ImageView) contentView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorNameView = (TextView) contentView.findViewById(R.id.ksad_author_name_txt);
            watchCountView = (TextView) contentView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountView = (TextView) contentView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchDurationView = (TextView) contentView.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitleView = (TextView) contentView.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = (TextView) contentView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            descButton = (TextView) contentView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }


        // Both bottom buttons share this presenter as their listener; onClick tells them apart by
        // identity.
        actionButton.setOnClickListener(this);
        descButton.setOnClickListener(this);
    }

    /**
     * Loads the ad's icon-or-portrait URL as a round image, showing the default avatar as the
     * fallback drawable, and sets the ad's display title as the author name.
     */
    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        Drawable defaultDrawable = authorIconView.getResources().getDrawable(
                R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIconView,
                AdInfoHelper.getAppIconOrPortraitUrl(adInfo),
                defaultDrawable);
        authorNameView.setText(AdInfoHelper.getDisplayTitle(adInfo));
    }

    // Formats a duration in milliseconds, with hours only when there are any.
    private static String formatDuration(long ms) {
        // Example: 3725000 ms gives hour 1, minute 2, second 5. The hour is also reduced modulo
        // 24, so 90000000 ms (25 h) gives hour 1.
        long hour = (ms / 3600000L) % 24L;
        long minute = (ms / 60000L) % 60L;
        long second = (ms / 1000L) % 60L;
        if (hour > 0L) {
            return String.format(StringCipher.decode(new byte[]{}, 103), hour, minute, second);
        }
        return String.format(StringCipher.decode(new byte[]{}, 42), minute, second);
    }

    /**
     * Does nothing when the title view was never found. A sec of zero or less shows a fixed text
     * whatever rewardPending holds.
     */
    public final void updateBottomTitle(int sec) {
        if (bottomTitleView != null) {
            if (sec <= 0) {
                bottomTitleView.setText(StringDecoder.decode(new byte[]{}, 96));
                return;
            }
            if (rewardPage.rewardPending) {
                String str = String.format(StringCipher.decode(new byte[]{}, 199), sec);
                SpannableString spannableString = new SpannableString(str);
                int color = getHostView().getResources().getColor(R.color.ksad_reward_main_color);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // The first span's bounds come from index lookups in strings returned by the
                // decode calls, not in str itself, each shifted by a fixed offset.
                spannableString.setSpan(colorSpan,
                        StringCipher.decode(new byte[]{}, 136).indexOf(StringCipher.decode(new byte[]{}, 205)) + 3,
                        StringDecoder.decode(new byte[]{}, 14).indexOf(StringDecoder.decode(new byte[]{}, 90)) + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                colorSpan = new ForegroundColorSpan(color);
                int hi = str.length();
                // Colors the last two characters of the formatted text; for a 20-character str
                // that is indices 18 to 20.
                spannableString.setSpan(colorSpan, hi - 2, hi, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                bottomTitleView.setText(spannableString);
            } else {
                bottomTitleView.setText(StringCipher.decode(new byte[]{}, 177));
            }
        }
    }

    @Override
    public final void bind(CardTipsInfo cardTipsInfo) {
        // Base binding runs first, then the author header. bindAuthor uses authorIconView, so
        // inflate must have run already.
        super.bind(cardTipsInfo);
        bindAuthor(cardTipsInfo.getAdTemplate());
    }

    /**
     * Inflates the stub chosen by orientation through inflateStub, passing the stub id and its
     * layout root id, then looks up and wires the views.
     */
    public final void inflate(final ViewGroup rootView) {
        if (this.rewardPage.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.inflateStub(rootView, R.id.ksad_reward_origin_live_end_page_stub_landscape,
                    R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(rootView, R.id.ksad_reward_origin_live_end_page_stub,
                    R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    @Override
    public final void onClick(View view) {
        AdLogBuilder adLog = new AdLogBuilder();
        // Every click logs landing type 24. The action button reports 38 and the description
        // button 37, and a click from any other view is ignored.
        adLog.setLandingType(24);
        if (view.equals(actionButton)) {
            rewardPage.performAdClick(2, view.getContext(), 38, 1, 0L, false, adLog);
        } else if (view.equals(descButton)) {
            rewardPage.performAdClick(2, view.getContext(), 37, 1, 0L, false, adLog);
        }
    }

    /**
     * Uses the rewardPage parameter, not the field, for both the pending flag and the ad template.
     * It writes to the view fields directly, so inflate must have found them.
     */
    public final void bindLiveEndInfo(RewardPresenter rewardPage, AdLiveEndResultData.AdLivePushEndInfo endInfo, long videoPlayedDuration) {
        likeCountView.setText(endInfo.mDisplayLikeUserCount);
        watchDurationView.setText(formatDuration(endInfo.mLiveDuration));
        watchCountView.setText(endInfo.mDisplayWatchingUserCount);
        if (rewardPage.rewardPending) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(rewardPage.mAdTemplate);
            long minWatchingDuration = AdInfoHelper.getRewardTimeMillis(adInfo);
            // Remaining reward time, clamped at zero and truncated to whole seconds: 30000 ms
            // required minus 12500 ms played gives 17500, so sec is 17. If the played time exceeds
            // the required time, sec is 0.
            int sec = (int) (Math.max(minWatchingDuration - videoPlayedDuration, 0L) / 1000L);
            String str = String.format(StringDecoder.decode(new byte[]{}, 237), sec);
            SpannableString spannableString = new SpannableString(str);
            int color = getHostView().getResources().getColor(R.color.ksad_reward_main_color);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan,
                    StringDecoder.decode(new byte[]{}, 120).indexOf(StringDecoder.decode(new byte[]{}, 133)) + 3,
                    StringDecoder.decode(new byte[]{}, 41).indexOf(StringCipher.decode(new byte[]{}, 24)) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            colorSpan = new ForegroundColorSpan(color);
            int hi = str.length();
            // Same two-span coloring as updateBottomTitle, ending on the last two characters of
            // str.
            spannableString.setSpan(colorSpan, hi - 2, hi, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitleView.setText(spannableString);
        } else {
            bottomTitleView.setText(StringCipher.decode(new byte[]{}, 111));
        }
    }
}
