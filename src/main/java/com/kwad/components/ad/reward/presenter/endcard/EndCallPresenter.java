/*
 * Shows a call button on the reward end card once playback ends and turns a tap on it into an ad
 * click. onCreate looks up both candidate buttons. onPlayEnd fills and reveals one of them
 * according to the screen orientation and logs an element-show event. onClick routes a tap through
 * AdClickHandler, whose callback logs the click and then notifies the interaction listener, and
 * onUnbind hides both buttons again.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.statusbar.RewardLogHelper;
import com.kwad.components.core.convert.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.track.AdLogBuilder2;
import com.kwad.sdk.core.response.adinfo.AdCallHelper;
import com.obscure.text.codec.StringDecoder;

import guard.runtime.strings.codec.core.Decoder;

public final class EndCallPresenter extends RewardPresenter implements View.OnClickListener, PresenterLifecycle {

	private TextView leftCallButton;
	private TextView rightCallButton;

	/**
	 * Static bridges that let the anonymous click callback reach this presenter's private methods.
	 */
	public static void reportCallClick(EndCallPresenter presenter) {
		presenter.reportCallTouch();
	}

	public static void handleAdClick(EndCallPresenter presenter) {
		presenter.notifyAdClick();
	}

	private void reportCallShown() {
		RewardContext rewardContext = this.rewardContext;
		// Logs that the call element was shown, as element type 17, together with the context's
		// extra report data.
		AdLogReporter.reportElementShow(rewardContext.mAdTemplate, 17, rewardContext.mReportExtData);
	}

	private void bindCallButtons() {
		String s = AdCallHelper.getCallButtonText(this.rewardContext.mAdTemplate);
		// Exactly one button is shown per play end: an orientation value of 1 uses the left
		// button, and any other value uses the right one, while the unused button is set GONE.
		if (this.rewardContext.mScreenOrientation == 1) {
			this.rightCallButton.setVisibility(8);
			this.leftCallButton.setText(s);
			this.leftCallButton.setVisibility(0);
			this.leftCallButton.setOnClickListener(this);
		} else {
			this.leftCallButton.setVisibility(8);
			this.rightCallButton.setText(s);
			this.rightCallButton.setVisibility(0);
			this.rightCallButton.setOnClickListener(this);
		}
		// Runs once for each play end that was not skipped, so each reveal logs one show event.
		reportCallShown();
	}

	private void reportCallTouch() {
		// The click log carries the root container's last touch coordinates and result code 39.
		AdLogBuilder2 logExtra = new AdLogBuilder2()
				.setViewState(this.rewardContext.mRootContainer.getTouchCoords())
				.setResultCode(39);
		RewardLogHelper.reportClick(this.rewardContext.mAdTemplate, Decoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 11), logExtra, this.rewardContext.mReportExtData);
	}

	private void notifyAdClick() {
		this.rewardContext.adInteractionListener.onAdClicked();
	}

	@Override
	public final void onRewardBind() {
		super.onRewardBind();
	}

	@Override
	public final void onPlayEnd() {
		// When the end of play was skipped, both buttons stay hidden and no show event is logged.
		if (this.rewardContext.playEndSkipped) {
			return;
		}
		bindCallButtons();
	}

	@Override
	public final void onClick(View view) {
		// Only the two call buttons are handled here, and only the button revealed in
		// bindCallButtons has this listener attached.
		if (view == this.leftCallButton || view == this.rightCallButton) {
			AdClickHandler.Builder builder = new AdClickHandler.Builder(view.getContext());
			// Auto download is off and the click source is 1; the callback logs the click before
			// it notifies the listener.
			builder.setAdTemplate(this.rewardContext.mAdTemplate).setApkDownloadHelper(this.rewardContext.mApkDownloadHelper)
					.setAutoDownload(false).setClickSource(1)
					.setCallback(new AdClickHandler.ClickCallback() {
				@Override
				public final void onAdClicked() {
					EndCallPresenter.reportCallClick(EndCallPresenter.this);
					EndCallPresenter.handleAdClick(EndCallPresenter.this);
				}
			});
			AdClickHandler.handleClick(builder);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// Both views are used later without null checks, so the layout must contain both ids.
		this.leftCallButton = (TextView) this.findViewById(R.id.ksad_end_left_call_btn);
		this.rightCallButton = (TextView) this.findViewById(R.id.ksad_end_right_call_btn);
	}

	@Override
	public final void onUnbind() {
		super.onUnbind();
		// Hiding both buttons lets the next play end decide afresh which one to show.
		this.leftCallButton.setVisibility(8);
		this.rightCallButton.setVisibility(8);
	}
}
