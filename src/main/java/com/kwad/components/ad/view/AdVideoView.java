/*
 * A video player view that ties playback to whether it is on screen. Attaching to the window, or
 * finishing a temporary detach, starts a polling loop on a CallbackHandler. On each tick the view
 * plays if it passes the visibility check with threshold 30, otherwise it calls onInvisible, and
 * then it reposts the tick. Detaching, or starting a temporary detach, stops the loop and releases
 * or pauses the player. play() chooses between starting, showing a play button and restarting,
 * using network state and the autoplay config.
 */
package com.kwad.components.ad.view;

import ad.text.format.TextHelper;
import protect.runtime.strings.codec.encoded.EncodedStrings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.guard.strings.codec.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.BaseVideoPlayerView;
import com.kwad.components.core.video.callback.VideoPlayCallback;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.video.videoview.VideoViewController;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.VisibilityUtils;
import com.kwad.sdk.utils.CallbackHandler;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("ViewConstructor")
public final class AdVideoView extends BaseVideoPlayerView implements CallbackHandler.Callback {

    /**
     * Delivers messages back to handleMsg; stopPolling clears every pending message on it.
     */
    private final CallbackHandler handler = new CallbackHandler(this);
    /**
     * When true, visibility ticks skip play() but still call onInvisible when hidden and still
     * reschedule.
     */
    private boolean stopped;

    /**
     * True means polling is off. It starts as true, so the first attach starts the loop. getAndSet
     * lets repeated start or stop calls post or cancel only once.
     */
    private final AtomicBoolean playbackPaused = new AtomicBoolean(true);
    /**
     * Chooses what stopPolling does to the player: release it when true, pause it when false.
     */
    private boolean releaseOnDetach = true;
    /**
     * The view whose on-screen visibility gates playback; it defaults to this view.
     */
    private View visibilityView = this;

    /**
     * Autoplay settings read by shouldAutoPlay; their details are read only when the config is a
     * KSAdVideoPlayConfigImpl.
     */
    private final KsAdVideoPlayConfig playConfig;

    public AdVideoView(Context context, AdTemplate adTemplate, @NonNull VideoViewController callerContext, KsAdVideoPlayConfig ksAdVideoPlayConfig) {
        super(context, adTemplate, callerContext);

        this.playConfig = ksAdVideoPlayConfig;

    }

    // Checks visibility and reschedules itself every 500 ms while polling is active
    @Override
    public final void handleMsg(Message message) {

        // In manual-play mode the loop ends here, because no tick is reposted, so visibility no
        // longer drives playback.
        if (manualPlay) {
            return;
        }
        if (message.what == 1) {
            if (VisibilityUtils.isVisible(visibilityView, 30)) {
                if (!stopped)
                    play();
            } else {
                onInvisible();
            }
            handler.sendEmptyMessageDelayed(1, 500L);
        }

    }

    /**
     * Checks the config first, then the ad info. Type 1 needs any network, type 2 needs Wi-Fi, and
     * type 3 never autoplays. Any other type uses the data-flow flag when its value is nonzero:
     * flag true needs any network, flag false needs Wi-Fi. Otherwise, or with a config that is not
     * an Impl, the ad's banner rules decide, and the result is false if neither rule applies.
     * Example: type 0 with data-flow value 0 falls through to the ad info.
     */
    private boolean shouldAutoPlay() {

        KsAdVideoPlayConfig ksAdVideoPlayConfig = playConfig;
        if (ksAdVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl ksAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl) ksAdVideoPlayConfig;

            if (ksAdVideoPlayConfigImpl.getVideoAutoPlayType() == 1) {
                return NetworkUtils.isNetworkConnected(mContext);
            }
            if (ksAdVideoPlayConfigImpl.getVideoAutoPlayType() == 2) {
                return NetworkUtils.isWifiConnected(mContext);
            }
            if (ksAdVideoPlayConfigImpl.getVideoAutoPlayType() == 3) {
                return false;
            }
            if (ksAdVideoPlayConfigImpl.getDataFlowAutoStartValue() != 0) {
                if (ksAdVideoPlayConfigImpl.isDataFlowAutoStart()) {
                    return NetworkUtils.isNetworkConnected(mContext);
                }
                return NetworkUtils.isWifiConnected(mContext);
            }
        }

        if (AdInfoHelper.isBannerAutoPlayAllowed(mAdInfo)) {
            return NetworkUtils.isNetworkConnected(mContext);
        } else if (AdInfoHelper.isBannerAutoPlayTypeTwo(mAdInfo)) {
            return NetworkUtils.isWifiConnected(mContext);
        }

        return false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.i(EncodedStrings.decode(new byte[] {  }, 172), EncodedStrings.decode(new byte[] {  }, 76));

        // Attaching starts the visibility loop; the flag stops a second attach from starting
        // another one.
        startPolling();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Logger2.i(StringDecoder.decode(new byte[] {  }, 176), StringDecoder.decode(new byte[] {  }, 97));

        stopPolling();
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Logger2.i(StringDecoder.decode(new byte[] {  }, 236), StringDecoder.decode(new byte[] {  }, 89));

        startPolling();
    }

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Logger2.i(    StringDecoder.decode(new byte[] {  }, 49), EncodedStrings.decode(new byte[] {  }, 140));

        // A temporary detach is handled like a full detach, so the player is released or paused;
        // onFinishTemporaryDetach starts polling again.
        stopPolling();

    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Only an idle controller takes the full start path. A paused or completed one is restarted,
     * and any other state is left as it is.
     */
    @Override
    public final void play() {
        boolean connected = false;
        if (videoController.isIdle()) {
            VideoPlayCallback callback = playCallback;
            if (callback != null) {
                // The callback fires before the network check, so onStart is reported even when
                // the missing connection then blocks playback.
                callback.onStart();
            }
            connected = NetworkUtils.isNetworkConnected(mContext);


            // With no network the error view is shown and nothing starts; the next visible tick
            // calls play() again, so the start is retried.
            if (!connected) {
                showNetworkError();
                return;
            } else {
                hideNetworkError();
            }

            // Manual play, config autoplay and forcePlay each start playback the same way; if none
            // applies, the play button is shown instead.
            if (manualPlay) {
                prepareForPlay();
                videoController.start();
                return;
            }
            if (shouldAutoPlay()) {
                prepareForPlay();
                videoController.start();
                return;
            } else if (forcePlay) {
                prepareForPlay();
                videoController.start();
                return;
            } else {
                // When nothing allows a start, the hint view is hidden and the play button is
                // given new layout params and shown, so the user can start playback.
                RelativeLayout.LayoutParams layoutParams = TextHelper.createRelativeRuleParams(60, 60 , 13, -1);
                hintView.setVisibility(View.GONE);
                playButton.setLayoutParams(layoutParams);
                showPlayButton();
                return;

            }


        }
        if (videoController.isPaused() || videoController.isCompleted()) {
            prepareForPlay();
            videoController.restart();
        }
    }

    private void startPolling() {

        // Only the change from stopped to running posts the first tick, so two attaches in a row
        // never run two loops.
        if (playbackPaused.getAndSet(false)) {
            Logger2.i(StringDecoder.decode(new byte[] {  }, 191), StringDecoder.decode(new byte[] {  }, 25));

            handler.sendEmptyMessage(1);
        }
    }


    private void stopPolling() {

        // Only a running loop is stopped. Passing a null token removes every callback and message,
        // which cancels the pending 500 ms tick.
        if (!playbackPaused.getAndSet(true)) {
            Logger2.i(StringDecoder.decode(new byte[] {  }, 5), EncodedStrings.decode(new byte[] {  }, 243));
            handler.removeCallbacksAndMessages(null);

            if(releaseOnDetach) {
                release();
            } else {
                videoController.pause();

            }


        }
    }
}
