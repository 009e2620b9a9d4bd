/*
 * Shows a native tail frame over the reward video when playback ends, unless an available end card
 * loader, an end card or a landing page takes that place. onCreate finds the tail frame and video
 * views. onBind registers listeners with the caller context, the reward verify manager and the
 * playable controller, and builds the end card. onUnbind removes those listeners, tears the tail
 * frame down if it was shown, and restores any saved video width, gravity and background. The tail
 * frame view is set up lazily, at most once, by whichever comes first: reward verification or play
 * end.
 */
package com.kwad.components.ad.reward.presenter.tailframe;

import ad.text.format.TextHelper;

import stringguard.runtime.decoding.core.impl.Decoder;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.stringcodec.runtime.decoding.StringDecoder;
import com.kwad.components.ad.endcard.EndCardLoader;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.card.JinniuEndCard;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.components.ad.reward.statusbar.RewardLogHelper;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameCallback;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogBuilder2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class TailFramePresenter extends RewardPresenter implements JsPageLoadHandler.PageLoadListener {

    /**
     * Copied from the caller context in onBind; when it is non-null and available at play end, the
     * tail frame is skipped.
     */
    @Nullable
    private EndCardLoader preloader;
    private AdInfo mAdInfo;

    private TailFrameView tailFrameView;
    private JinniuEndCard endCardPresenter;
    private DetailVideoView mDetailVideoView;

    /**
     * Set by loadTailFrame and never cleared, so setup runs at most once per presenter.
     */
    private volatile boolean tailFrameLoaded;

    /**
     * True only when onPlayEnd chose to show the tail frame; releaseTailFrame tears down only in
     * that case.
     */
    private boolean playEnded;

    /**
     * Latest page load result from the playable controller, read by onPlayEnd.
     */
    private boolean jsCallSuccess = false;
    /**
     * Integer.MIN_VALUE means nothing was saved; onUnbind restores width and gravity only when
     * they differ from it.
     */
    private int originalWidth = Integer.MIN_VALUE;
    private Drawable savedBackground;
    private int originalGravity = Integer.MIN_VALUE;

    /**
     * Writes the same params object back so the view lays out again; does nothing if the view has
     * no layout params.
     */
    private void setVideoWidth(int i) {
        ViewGroup.LayoutParams layoutParams = mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = i;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the tail frame up on verification even before play end, so the view can be told of the
     * reward; it is notified only when the caller context allows it for this template.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            ensureTailFrameLoaded();
            if (tailFrameView != null && RewardCallerContext.shouldNotifyRewardVerified(mAdTemplate)) {
                tailFrameView.notifyRewardVerified();
            }
        }
    };

    private PlayEndPageListener mPlayEndPageListener = new PlayEndPageListenerAdapter() {
        @Override
        public final int getPriority() {
            return -1;
        }

        @Override
        public final void onPlayEnd() {
            // Example: a template without native play end, a successful JS page load and no play
            // end page in the caller context returns here with no tail frame; if the JS load
            // failed, the code falls through.
            if (!AdTemplateHelper.hasNativePlayEnd(mAdTemplate) && jsCallSuccess) {
                if (!mCallerContext.hasPlayEndPage()) {
                    return;
                }
            }
            // An end card or landing page already covers the screen, so nothing more is shown.
            if (mCallerContext.mEndCardShowing || mCallerContext.mLandingPageShowing) {
                return;
            }
            playEnded = true;
            // An available end card loader wins over the tail frame, and mTailFrameSkipped then
            // becomes true.
            if (preloader != null && preloader.isAvailable()) {
                playEnded = false;
            }
            mCallerContext.mTailFrameSkipped = !playEnded;
            if (playEnded) {
                if (mCallerContext.mEndCardLoader != null) {
                    // Reached only when a loader exists but is unavailable; reports the
                    // milliseconds elapsed since the loader's load time.
                    com.kwad.components.ad.reward.monitor.RewardMonitor.reportEndCardLoad(mCallerContext.mAdTemplate,
                            mCallerContext.mPlayEndType, StringDecoder.decode(new byte[]{}, 186),
                            LiveAdHelper.getPlayEndUrl(mAdTemplate),
                            System.currentTimeMillis() - mCallerContext.mEndCardLoader.getLoadTime(), 1);
                }
                showTailFrame();
            }
        }
    };

    private void ensureTailFrameLoaded() {
        if (tailFrameLoaded) {
            return;
        }
        loadTailFrame();
    }

    private void loadTailFrame() {
        Logger2.d(Decoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 12));
        // Passes whether the screen orientation is 0 and whether the material is vertical.
        tailFrameView.setup(getContext(), mCallerContext.mScreenOrientation == 0, isVerticalMaterial());
        tailFrameLoaded = true;
    }

    /**
     * The ensure call guarantees setup ran before destroy; endCardPresenter comes from onBind, so
     * this needs onBind to have run first.
     */
    private void releaseTailFrame() {
        if (playEnded) {
            ensureTailFrameLoaded();
            tailFrameView.destroy();
            tailFrameView.setVisibility(View.GONE);
            endCardPresenter.hide();
        }
    }

    /**
     * Example: a 720x1280 feature gives true; a square or landscape feature gives false.
     */
    private boolean isVerticalMaterial() {
        AdInfo.AdMaterialInfo.MaterialFeature defaultMaterialFeature = AdInfoHelper.getDefaultMaterialFeature(mAdInfo);
        return defaultMaterialFeature.height > defaultMaterialFeature.width;
    }


    private void showTailFrame() {
        ensureTailFrameLoaded();
        // The callback is replaced each time the frame is shown; state changes become click
        // reports.
        tailFrameView.setCallback(new TailFrameCallback() {

            @Override
            public final void onTailFrameStateChanged(boolean z) {
                reportTailFrame(z);
            }
        });
        tailFrameView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBind() {
        super.onBind();
        PlayableController playableController = mCallerContext.mPlayableController;
        if (playableController != null) {
            playableController.addPageLoadListener(this);
        }
        mAdInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        // Captured here so that onPlayEnd can check availability later.
        preloader = mCallerContext.mEndCardLoader;
        mCallerContext.addPlayEndPageListener(mPlayEndPageListener);
        RewardVerifyManager.getInstance().addListener(mRewardVerifyListener);
        // tailFrameView is found in onCreate, so onCreate must come before onBind.
        tailFrameView.setCallerContext(mCallerContext);
        // Uses the stub while the layout still holds it; otherwise it wraps the already inflated
        // root.
        ViewStub viewStub =
                (ViewStub) findViewById(R.id.ksad_playend_native_jinniu);
        if (viewStub != null) {
            endCardPresenter = new JinniuEndCard(mCallerContext, viewStub);
        } else {
            ViewGroup group = ((ViewGroup) findViewById(R.id.ksad_reward_jinniu_end_card_root));
            endCardPresenter = new JinniuEndCard(mCallerContext, group);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tailFrameView = (TailFrameView) findViewById(R.id.ksad_video_tail_frame);
        mDetailVideoView = (DetailVideoView) findViewById(R.id.ksad_video_player);
        // Lets size changes on the video view animate.
        if (mDetailVideoView.getLayoutTransition() != null) {
            mDetailVideoView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableController playableController = mCallerContext.mPlayableController;
        if (playableController != null) {
            playableController.removePageLoadListener(this);
        }
        RewardVerifyManager.getInstance().removeListener(mRewardVerifyListener);
        // Runs before the play end listener is removed; it acts only if the tail frame was shown.
        releaseTailFrame();
        mCallerContext.removePlayEndPageListener(mPlayEndPageListener);
        if (mDetailVideoView != null) {
            // Each value is restored only if it was saved, so views that were never changed keep
            // their state.
            if (originalGravity != Integer.MIN_VALUE) {
                mDetailVideoView.updateTextureViewGravity(originalGravity);
            }
            TextHelper.logDebugInt(new StringBuilder(Decoder.decode(new byte[]{}, 186)), originalWidth, Decoder.decode(new byte[]{}, 131));
            if (originalWidth != Integer.MIN_VALUE) {
                setVideoWidth(originalWidth);
            }
            if (savedBackground != null) {
                mDetailVideoView.setBackground(savedBackground);
            }
        }
    }

    @Override
    public final void onPageLoad(JsPageLoadHandler.JsStatusResult jsStatusResult) {
        jsCallSuccess = jsStatusResult.isSuccess();
    }

    /**
     * Result code is 2 when the state flag is true and 153 otherwise; the click is also forwarded
     * to the interaction listener.
     */
    private void reportTailFrame(boolean z) {
        int i = 153;
        if (z) {
            i = 2;
        }
        AdLogBuilder2 setViewState = new AdLogBuilder2()
                .setViewState(mCallerContext.mRootContainer.getTouchCoords()).setResultCode(i);
        RewardLogHelper.reportAdClick(mAdTemplate, Decoder.decode(new byte[]{}, 143), null, setViewState,
                mCallerContext.mReportExtData);
        mCallerContext.mInteractionListener.onAdClicked();
    }
}
