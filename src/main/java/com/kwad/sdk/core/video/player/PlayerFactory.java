/*
 * Builds the video player for a caller: a ProxyPlayer when the global enable flag, the caller's
 * whitelist flag and the external allow switch all hold, and a DefaultPlayer otherwise or when
 * building throws. Each create call stores the chosen kind in shared static state. It packs the
 * inputs and the outcome into an int of bit flags and reports that value only when it differs from
 * the last one reported.
 */
package com.kwad.sdk.core.video.player;

import guard.runtime.text.codec.codec.Decoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.textguard.strings.codec.StringDecoder;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportEvent2;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.PlayerFlagUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerFactory {
    /**
     * Stays null until isAllowed first runs, and null is read as switched on.
     */
    private static AtomicBoolean playerEnabled;//全局开关，未设置时默认开启
    private static int playerType;

    /**
     * Holds the last flag value passed to reportState, so that create can skip reports that repeat
     * it.
     */
    private static int lastReportedState = -1;
    /**
     * Only the first failure in create is gathered; later failures still fall back to
     * DefaultPlayer without being gathered.
     */
    private static boolean exceptionReported;
    private static final AtomicBoolean startedFlag = new AtomicBoolean(false);
    private static final AtomicBoolean forceEnabled = new AtomicBoolean(false);

    public static boolean isEnabled() {
        return forceEnabled.get() || FrameworkConfig.enabled;
    }

    public static int getPlayerType() {
        return playerType;
    }

    /**
     * 外部控制开关，未设置时默认开启
     *
     * @return true-开，false-关
     */
    public static boolean isAllowed() {
        if (playerEnabled != null) {
            return playerEnabled.get();
        }
        // The first call with no setting stores true, so later calls read this same object.
        playerEnabled = new AtomicBoolean(true);
        return playerEnabled.get();
    }


    //根据开关选择代理播放器或默认播放器，并在状态变化时上报
    public static VideoPlayer create(@NonNull Context context, boolean enableProxyConfig, boolean enableProxyWl, boolean enableProxyAb, int displayId) {
        AbstractVideoPlayer defaultPlayer;
        boolean isException = false;
        try {
            //三个条件同时满足时使用代理播放器，否则使用默认播放器
            if (!isEnabled() || !enableProxyWl || !isAllowed()) {
                Logger2.i(StringDecoder.decode(new byte[]{}, 81), Decoder.decode(new byte[]{}, 144));
                defaultPlayer = new DefaultPlayer();
                // 1 marks the default player and 2 the proxy player, as returned by getPlayerType.
                playerType = 1;
            } else {
                Logger2.i(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 25));
                defaultPlayer = new ProxyPlayer(displayId);
                playerType = 2;
                ((ProxyPlayer) defaultPlayer).setEnableProxyConfig(enableProxyConfig);
            }
        } catch (Throwable e) {
            //异常统计
            Logger2.e(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 182), e);
            if (!exceptionReported) {
                exceptionReported = true;
                ExceptionReporter.gatherException(e);
            }
            defaultPlayer = new DefaultPlayer();
            playerType = 1;
            // The flags record this, so a fallback after a failure reports differently from a
            // plain default choice.
            isException = true;
        }
        // If no ConfigService is registered, app proxy counts as disabled.
        boolean enableApp = ServiceProvider.get(ConfigService.class) != null && ServiceProvider.get(ConfigService.class).isAppProxyEnabled();
        int result = PlayerFlagUtils.buildFlags(isEnabled(), enableApp, enableProxyWl, isAllowed(), isException, enableProxyAb, defaultPlayer.getMediaPlayerType());
        Logger2.print(StringDecoder.decode(new byte[]{}, 186), new StringBuilder(Decoder.decode(new byte[]{}, 192)).append(Integer.toBinaryString(result)).toString());
        // Two create calls with the same inputs give the same result, so only the first one
        // reports.
        if (lastReportedState != result) {
            lastReportedState = result;
            reportState(result);
        }
        return defaultPlayer;
    }

    private static void reportState(int state) {
        ReportEvent2 reportEvent = new ReportEvent2(10212L);
        reportEvent.stateFlags = state;
        ReportManager.report(reportEvent);
    }
}
