/*
 * Reveals the end-card close button after play ends, either at once or after a delay, and decides
 * what a tap on it closes. onRewardBind reads whether auto close is enabled for the ad. onPlayEnd
 * runs or schedules delayedShowTask, which fades the button in unless both the context's
 * auto-close request and that flag are set. A tap dismisses the playable pendant for pendant or
 * action-bar sources and otherwise starts the reward close flow, and onUnbind hides the button and
 * cancels any pending show.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.kwad.components.ad.reward.PlayablePendantManager;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.utils.ThreadUtils;
import com.obscure.text.codec.StringDecoder;

import guard.runtime.strings.codec.core.Decoder;
import ad.text.format.TextHelper;

public final class EndClosePresenter extends RewardPresenter implements View.OnClickListener, PresenterLifecycle {

	private View closeButton;
	/**
	 * Set in onRewardBind from the ad info and read only by animateShow.
	 */
	private boolean autoCloseEnabled;

	/**
	 * 延迟显示任务
	 */
	private final Runnable delayedShowTask = new Runnable() {
		@Override
		public final void run() {
			// If the activity is gone or finishing when the delayed task fires, the button is left
			// untouched.
			if (EndClosePresenter.this.getActivity() != null
					&& !EndClosePresenter.this.getActivity().isFinishing()) {
				onDelayedShow(EndClosePresenter.this);
			}
		}
	};

	public static void onDelayedShow(EndClosePresenter presenter) {
		presenter.animateShow();
	}

	private void animateShow() {
		String s = StringDecoder.decode(new byte[]{}, 44);
		StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 69));
		// Logs the requested auto-close state and the enabled flag before the visibility decision
		// is made.
		sb.append(this.rewardContext.autoCloseRequested);
		sb.append(Decoder.decode(new byte[]{}, 125));
		TextHelper.logBoolMessage(sb, autoCloseEnabled, s);
		// The fade-in runs only when at least one of the two flags is false.
		if (this.rewardContext.autoCloseRequested && autoCloseEnabled) {
		} else {
			closeButton.setVisibility(0);
			// The button starts fully transparent and fades to opaque over 500 ms.
			closeButton.setAlpha(0.0F);
			closeButton.animate().alpha(1.0F).setDuration(500L).start();
		}
	}

	@Override
	public final void onRewardBind() {
		super.onRewardBind();
		this.autoCloseEnabled = LiveAdHelper.isAutoCloseEnabled(AdTemplateHelper.getAdInfo(this.rewardContext.mAdTemplate));
	}

	@Override
	public final void onPlayEnd() {
		if (this.rewardContext.playEndSkipped) {
			return;
		}
		long closeDelay = this.rewardContext.closeButtonDelay;
		// A zero delay runs the task synchronously in this call; a closeButtonDelay of 3000, for
		// example, posts it to the UI thread to run 3000 ms later.
		if (closeDelay == 0) {
			this.delayedShowTask.run();
			return;
		}
		ThreadUtils.runOnUiThreadDelay(this.delayedShowTask, closeDelay);
	}

	@Override
	public final void onClick(View view) {
		if (view == this.closeButton) {
			PlayableSource source = this.rewardContext.getPlayableSource();
			// Four playable sources count as pendant-driven; a null source or any other value
			// falls through to the normal reward close flow.
			if (source != null
					&& (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO)
					|| source.equals(PlayableSource.PENDANT_CLICK_AUTO)
					|| source.equals(PlayableSource.PENDANT_AUTO)
					|| source.equals(PlayableSource.ACTIONBAR_CLICK))) {
				PlayablePendantManager.getInstance().dismissPlayable();
			} else {
				RewardPresenterHelper.handleRewardCloseFlow(this.rewardContext);
			}
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		this.closeButton = this.findViewById(R.id.ksad_end_close_btn);
		// The listener is attached once at creation, while visibility is controlled only by play
		// end and unbind.
		this.closeButton.setOnClickListener(this);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		this.closeButton.setVisibility(8);
		// Removing the callback stops a still-pending delayed show from revealing the button after
		// unbind.
		ThreadUtils.removeCallbacks(this.delayedShowTask);
	}
}
