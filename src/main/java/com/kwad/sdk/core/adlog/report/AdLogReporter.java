/*
 * Builds ad event log messages (impression, click, close, show, duration, play progress, play) and
 * passes them to CommercialReporter. Each public method puts an action code and one int into a new
 * AdLogBaseInfo, then sends it through sendAdLog. Every public method also catches any Throwable
 * and passes it to ServiceProvider.reportSdkCaughtException. sendAdLog adds fields taken from the
 * AdLogEntry and AdLogExtra and sets the sample rate. Close, play and play-progress are sent
 * directly at rate 1.0; impression, click, show and duration go through sendAdLogWithBuilder at
 * rate 0.1.
 */
package com.kwad.sdk.core.adlog.report;

import guard.runtime.text.core.impl.StringDecoder;

import com.guard.text.decode.TextDecoder;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.retry.AdLogEntry;
import com.kwad.sdk.core.adlog.retry.AdLogExtra;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdLogReporter {

    /**
     * Passes a fixed false for the priority flag, so every event sent this way gets sample rate
     * 0.1 instead of 1.0.
     */
    private static void sendAdLogWithBuilder(AdLogEntry adLogEntry, AdLogExtra adLogExtra,
                                             AdLogBaseInfo builder) {
        sendAdLog(adLogEntry, adLogExtra, false, builder);
    }

    /**
     * Action 2, with the caller's source passed on unchanged. A null adLogEntry or adLogExtra
     * throws inside sendAdLog; that exception is caught here and reported, so the ad caller never
     * sees it.
     */
    public static void reportAdClick(AdLogEntry adLogEntry, AdLogExtra adLogExtra, int source) {
        try {
            sendAdLogWithBuilder(adLogEntry, adLogExtra,
                    AdLogBaseInfo.create().setAction(2).setSource(source));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The close position goes into the source field. Close events are high priority and are
     * sampled at 1.0.
     */
    public static void reportAdClose(AdLogEntry adLogEntry, AdLogExtra adLogExtra,
                                     int closePosition) {
        try {
            sendAdLog(adLogEntry, adLogExtra, true,
                    AdLogBaseInfo.create().setAction(3).setSource(closePosition));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportAdShow(AdLogEntry adLogEntry, AdLogExtra adLogExtra, int adViewSource) {
        try {
            sendAdLogWithBuilder(adLogEntry, adLogExtra,
                    AdLogBaseInfo.create().setAction(4).setSource(adViewSource));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Action 7. playResultCode is stored as the source; the message's result code still comes from
     * adLogExtra.resultCode.
     */
    public static void reportAdPlay(AdLogEntry adLogEntry, AdLogExtra adLogExtra,
                                    int playResultCode) {
        try {
            sendAdLog(adLogEntry, adLogExtra, true,
                    AdLogBaseInfo.create().setAction(7).setSource(playResultCode));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Requires a non-null adLogEntry, adLogEntry.adLogInfo and adLogExtra; if any is null this
     * throws NullPointerException, which the public callers catch. The builder passed in is
     * changed in place and then becomes the event message. Report type comes from the entry's
     * AdLogBuilder; retry count, priority and tag come from the entry; result code and info come
     * from the extra.
     */
    private static void sendAdLog(AdLogEntry adLogEntry, AdLogExtra adLogExtra,
                                  boolean isHighPriority,
                                  AdLogBaseInfo builder) {
        AdLogBuilder adLogBuilder = adLogEntry.adLogInfo;
        AdTemplate adTemplate = adLogBuilder.adTemplate;
        builder.setReportType(adLogBuilder.reportType)
                .setRetryCount(adLogEntry.retryCount)
                .setPriority(adLogEntry.priority)
                .setTag(adLogEntry.tag)
                .setResultCode(adLogExtra.resultCode)
                .setResultInfo(adLogExtra.resultInfo)
                .setAdTemplate(adTemplate);

        // Category and the two tags are the same for every event from this class. Only the sample
        // rate and the message vary: for example, isHighPriority true gives 1.0 and false gives
        // 0.1.
        CommercialReporter.report(CommercialEventBuilder
                .create()
                .setCategory(StringDecoder.decode(new byte[]{}, 225))
                .setSampleRate(isHighPriority ? 1.0 : 0.1)
                .setAdInfo(AdTemplateInfo.from(adTemplate))
                .setTags(TextDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 116))
                .setMessage(builder));
    }

    /**
     * progress goes into source and playDuration into duration. Sent as high priority.
     */
    public static void reportAdPlayProgress(AdLogEntry adLogEntry, AdLogExtra adLogExtra,
                                            int progress, long playDuration) {
        try {
            sendAdLog(adLogEntry, adLogExtra, true,
                    AdLogBaseInfo.create().setAction(6).setSource(progress).setDuration(playDuration));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportAdImpression(AdLogEntry adLogEntry, AdLogExtra adLogExtra,
                                          int adViewSource) {
        try {
            sendAdLogWithBuilder(adLogEntry, adLogExtra,
                    AdLogBaseInfo.create().setAction(1).setSource(adViewSource));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Low priority (0.1). The view source and duration are both carried in the message.
     */
    public static void reportAdDuration(AdLogEntry adLogEntry, AdLogExtra adLogExtra,
                                        int adViewSource, long duration) {
        try {
            sendAdLogWithBuilder(adLogEntry, adLogExtra,
                    AdLogBaseInfo.create().setAction(5).setSource(adViewSource).setDuration(duration));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
