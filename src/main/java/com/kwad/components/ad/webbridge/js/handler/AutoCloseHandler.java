package com.kwad.components.ad.webbridge.js.handler;

import shield.runtime.logging.core.impl.LogHelper;
import shield.runtime.strings.core.impl.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.codec.TextDecoder;
import com.kwad.components.ad.interstitial.helper.InterstitialAdHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.ksad.json.annotation.KsJson;

/**
 * Counts down to the automatic close and reports the remaining seconds to the page.
 */
public final class AutoCloseHandler implements ScriptHandler {

    public static int TYPE_AUTO_CLOSE = 1;
    public static int TYPE_PLAYABLE_END = 2;

    private ResponseCallback callback;

    private int type;

    private int closeTime;

    private OnCloseListener closeListener;

    private CountdownTask countdownTask = new CountdownTask();

    // started before a callback was bound; run once the callback arrives
    @Nullable
    private Runnable pendingRunnable = null;

    private AutoCloseHandler(int type, int closeTime) {
        this.type = type;
        this.closeTime = closeTime;
    }

    @Nullable
    public static AutoCloseHandler create(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!!AdInfoHelper.isVideoMaterial(adInfo)) {
            return null;
        }
        if (AdInfoHelper.isPlayableEnabled(adInfo)) {
            return new AutoCloseHandler(TYPE_PLAYABLE_END, getCloseDelay(adInfo));
        }
        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        if (autoCloseTime > 0) {
            return new AutoCloseHandler(TYPE_AUTO_CLOSE, autoCloseTime);
        }
        return null;
    }

    public static void sendClose(AutoCloseHandler autoCloseHandler, int seconds) {
        autoCloseHandler.notifyClose(seconds);
    }

    public final void startCountdown() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 247) + callback);
        if (callback == null) {
            pendingRunnable = new Runnable() {
                @Override
                public final void run() {
                    startCountdown();
                }
            };
            return;
        }
        countdownTask.setRemainingSeconds(closeTime);
        ThreadUtils.runOnUiThread(countdownTask);
    }

    public final void pauseCountdown() {
        countdownTask.setPaused(true);
    }

    public final void resumeCountdown() {
        countdownTask.setPaused(false);
    }

    private static int getCloseDelay(AdInfo adInfo) {
        int delay = InterstitialAdHelper.getPlayableCloseSeconds(adInfo);
        if (delay <= 0) {
            delay = 60;
        }
        int adClose = adInfo.adInsertScreenInfo.autoCloseTime;
        if (adClose > 0) {
            return Math.min(delay, adClose);
        }
        return delay;
    }

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 50);
    }

    @Override
    public final void handle(String type, @NonNull ResponseCallback callback) {
        this.callback = callback;
        if (pendingRunnable != null) {
            pendingRunnable.run();
            pendingRunnable = null;
        }
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    public final void setCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    private void notifyClose(int secondsClose) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 23) + secondsClose
                + StringDecoder.decode(new byte[]{}, 233) + callback);
        if (secondsClose < 0) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (closeListener != null && secondsClose == 0) {
            closeListener.onAutoClose(type);
        }
        CloseInfo closeInfo = new CloseInfo();
        closeInfo.seconds = secondsClose;
        closeInfo.type = type;
        if (callback != null) {
            callback.onSuccess(closeInfo);
        }
    }

    @KsJson
    public static class CloseInfo extends JsonParseable {
        public int type;
        public int seconds;
    }

    public interface OnCloseListener {
        void onAutoClose(int type);
    }

    public final class CountdownTask implements Runnable {
        private boolean paused = false;
        private int remainingSeconds = -1;

        public final void setRemainingSeconds(int seconds) {
            this.remainingSeconds = seconds;
        }

        @Override
        public final void run() {
            String logTag = StringDecoder.decode(new byte[]{}, 124);
            LogHelper.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 126)).append(paused)
                    .append(StringDecoder.decode(new byte[]{}, 185)), remainingSeconds, logTag);
            // while paused, keep polling every second without counting down
            if (paused) {
                ThreadUtils.runOnUiThreadDelay(this, null, 1000L);
                return;
            }
            if (remainingSeconds < 0) {
                return;
            }
            sendClose(AutoCloseHandler.this, remainingSeconds);
            --remainingSeconds;
            ThreadUtils.runOnUiThreadDelay(this, null, 1000L);
        }

        public final void setPaused(boolean paused) {
            this.paused = paused;
        }
    }
}
