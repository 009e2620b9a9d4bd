/*
 * Drives the reward icon and the deep-task text on the end card. On bind it registers a listener
 * with the shared RewardVerifyDispatcher, shows the icon layout, and shows the deep-task layout
 * only for deep-task ads. That listener refreshes the countdown text when a reward is verified for
 * such an ad. onPlayEnd either sets the deep-task text or shows the clickable reward icon,
 * depending on the task type and on whether the reward was granted. A tap on the icon goes through
 * AdClickHandler, and onUnbind unregisters the listener and hides the views.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.RewardVerifyDispatcher;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.statusbar.RewardLogHelper;
import com.kwad.components.core.convert.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogBuilder2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

public final class EndRewardPresenter extends RewardPresenter implements View.OnClickListener, PresenterLifecycle {

	private static final String[] deepTaskTexts = {};

	private ViewGroup rewardIconLayout;
	private ImageView rewardIcon;
	private ViewGroup deepTaskLayout;
	private TextView countDownText;

	/**
	 * 奖励验证监听
	 */
	private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
		@Override
		public final void onRewardVerify() {
			// Verification events for ads that are not deep-task ads leave the text unchanged.
			if (RewardContext.isDeepTaskAd(getAdContext(EndRewardPresenter.this).mAdTemplate)) {
				refreshCountDownText(EndRewardPresenter.this);
			}
		}
	};

	/**
	 * Static accessors used by the anonymous listener and the click callback to reach this
	 * presenter's state and private methods.
	 */
	public static RewardContext getAdContext(EndRewardPresenter presenter) {
		return presenter.rewardContext;
	}

	public static void refreshCountDownText(EndRewardPresenter presenter) {
		presenter.updateCountDownText();
	}

	public static void reportAdClick(EndRewardPresenter presenter) {
		presenter.notifyAdClick();
	}

	private void bindRewardListener() {
		RewardVerifyDispatcher.getInstance().addListener(mRewardVerifyListener);
		rewardIconLayout.setVisibility(0);
		// The deep-task layout is GONE for any ad that is not a deep-task ad and VISIBLE
		// otherwise.
		deepTaskLayout.setVisibility(!RewardContext.isDeepTaskAd(rewardContext.mAdTemplate) ? 8 : 0);
	}

	/**
	 * 显示奖励提示 Icon
	 */
	private void showRewardIcon() {
		// The null checks let this method run even if either view is missing from the layout.
		if (rewardIcon != null) {
			rewardIcon.setVisibility(0);
			this.rewardIcon.setOnClickListener(this);
		}
		if (rewardIconLayout != null) {
			rewardIconLayout.setOnClickListener(this);
			rewardIconLayout.setVisibility(0);
		}
	}

	/**
	 * 更新深度任务文案
	 */
	private void updateCountDownText() {
		// The text at index 2 is the one shown after reward verification.
		countDownText.setText(deepTaskTexts[2]);
	}

	private void notifyAdClick() {
		AdLogBuilder2 logExtra = new AdLogBuilder2()
				.setViewState(rewardContext.mRootContainer.getTouchCoords())
				.setResultCode(41);
		RewardLogHelper.reportClick(rewardContext.mAdTemplate, null, null, logExtra, rewardContext.mReportExtData);
		rewardContext.adInteractionListener.onAdClicked();
	}

	@Override
	public final void onRewardBind() {
		super.onRewardBind();
		bindRewardListener();
	}

	@Override
	public final void onPlayEnd() {
		if (rewardContext.playEndSkipped) {
			// On a skipped play end, the deep-task layout is hidden only if the ad info asks for
			// it, and the icon is never shown.
			if (AdInfoHelper.shouldHideDeepTask(AdTemplateHelper.getAdInfo(rewardContext.mAdTemplate))) {
				deepTaskLayout.setVisibility(8);
			}
			return;
		}
		// Launch and install task ads never get the reward icon here; they only update the text
		// while the reward is not yet granted, using index 1 once taskCompleted is set and index 0
		// before that.
		if (RewardContext.isLaunchTaskAd(rewardContext.mAdTemplate)
				|| RewardContext.isInstallTaskAd(this.rewardContext.mAdTemplate)) {
			if (!rewardContext.isRewardGranted()) {
				countDownText.setText(rewardContext.taskCompleted ? deepTaskTexts[1] : deepTaskTexts[0]);
			}
			return;
		} else if (!rewardContext.isRewardGranted()) {
			return;
		}
		showRewardIcon();
	}

	@Override
	public final void onClick(View view) {
		if (view == rewardIcon
				|| view == rewardIconLayout) {
			AdClickHandler.Builder builder = new AdClickHandler.Builder(view.getContext());
			builder.setAdTemplate(rewardContext.mAdTemplate)
					.setApkDownloadHelper(rewardContext.mApkDownloadHelper)
					.setAutoDownload(false).setClickSource(2)
					.setCallback(new AdClickHandler.ClickCallback() {
						@Override
						public final void onAdClicked() {
							EndRewardPresenter.reportAdClick(EndRewardPresenter.this);
						}
					});
			AdClickHandler.handleClick(builder);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
		rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
		deepTaskLayout = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
		countDownText = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		// Unregistering stops a verification that arrives after unbind from updating this
		// presenter's text.
		RewardVerifyDispatcher.getInstance().removeListener(mRewardVerifyListener);
		rewardIconLayout.setVisibility(8);
		rewardIcon.setVisibility(8);
		deepTaskLayout.setVisibility(8);
	}
}
