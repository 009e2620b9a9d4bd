/*
 * Reports events for an AdTemplate (show, click, close, feedback, download, error) to
 * CommercialReporter. Each public method fills an AdLogDetailInfo with an action code, a source,
 * optional value/type/dataId fields and the template. Each public method also catches any
 * Throwable and passes it to ServiceProvider.reportSdkCaughtException. sendTemplateLog marks the
 * message as a retry when an AdLogEntry is given, then picks the category and two sample rates by
 * priority. Close, feedback and download are high priority; show, click and error go through
 * sendTemplateLogWithBuilder as low priority.
 */
package com.kwad.sdk.core.adlog.report;

import guard.runtime.text.core.impl.StringDecoder;

import androidx.annotation.Nullable;

import com.guard.text.decode.TextDecoder;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.retry.AdLogEntry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdTemplateLogReporter {

    /**
     * Passes a fixed false for priority, which gives sample rates 0.0001 and 0.01 and the
     * low-priority category.
     */
    private static void sendTemplateLogWithBuilder(AdTemplate adTemplate,
                                                   @Nullable AdLogEntry adLogEntry,
                                                   AdLogDetailInfo adLogDetailInfoBuilder) {
        sendTemplateLog(adTemplate, adLogEntry, false, adLogDetailInfoBuilder);
    }

    /**
     * Action 2. adLogEntry may be null; null means no retry fields are set.
     */
    public static void reportTemplateClick(AdTemplate adTemplate, int adViewSource,
                                           AdLogEntry adLogEntry) {
        try {
            sendTemplateLogWithBuilder(adTemplate, adLogEntry,
                    AdLogDetailInfo.create()
                            .setAction(2)
                            .setSource(adViewSource)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Action 4, high priority. The caller's value, type and data_id are copied into the message as
     * they are.
     */
    public static void reportTemplateFeedback(AdTemplate adTemplate, int adViewSource,
                                              String value, int type, String data_id,
                                              AdLogEntry adLogEntry) {
        try {
            sendTemplateLog(adTemplate, adLogEntry, true,
                    AdLogDetailInfo.create()
                            .setAction(4)
                            .setSource(adViewSource)
                            .setValue(value)
                            .setType(type)
                            .setDataId(data_id)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }

    }

    /**
     * Action 3. It has the same fields as feedback and is also high priority.
     */
    public static void reportTemplateClose(AdTemplate adTemplate, int adViewSource,
                                           String value, int type, String data_id,
                                           AdLogEntry adLogEntry) {
        try {
            sendTemplateLog(adTemplate, adLogEntry, true,
                    AdLogDetailInfo.create()
                            .setAction(3)
                            .setSource(adViewSource)
                            .setValue(value)
                            .setType(type)
                            .setDataId(data_id)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * When adLogEntry is non-null, sets retry flag 1 and copies the entry's retryCount. When it is
     * null, both fields stay as they were in the builder.
     */
    private static void sendTemplateLog(AdTemplate adTemplate, @Nullable AdLogEntry adLogEntry,
                                        boolean isHighPriority,
                                        AdLogDetailInfo adLogDetailInfoBuilder) {
        if (adLogEntry != null) {
            adLogDetailInfoBuilder.setRetryFlag(1)
                    .setRetryCount(adLogEntry.retryCount);
        }
        // Both the category and the two sample rates depend on priority. High priority gives
        // primary 0.01 and secondary 1.0; low priority gives 0.0001 and 0.01, a factor of 100
        // lower at each stage.
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(isHighPriority ?
                        TextDecoder.decode(new byte[]{}, 40)
                        : StringDecoder.decode(new byte[]{}, 211))
                .setSampleRate(isHighPriority ? 0.01 : 0.0001)
                .setSecondarySampleRate(isHighPriority ? 1.0 : 0.01)
                .setAdInfo(AdTemplateInfo.from(adTemplate))
                .setTags(TextDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 244))
                .setMessage(adLogDetailInfoBuilder));
    }

    /**
     * Action 5, high priority. The success value is stored in the type field.
     */
    public static void reportTemplateDownload(AdTemplate adTemplate, int adViewSource,
                                              String value, int success, String data_id,
                                              AdLogEntry adLogEntry) {
        try {
            sendTemplateLog(adTemplate, adLogEntry, true,
                    AdLogDetailInfo.create()
                            .setAction(5)
                            .setSource(adViewSource)
                            .setValue(value)
                            .setType(success)
                            .setDataId(data_id)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Action 1, sent as low priority.
     */
    public static void reportTemplateShow(AdTemplate adTemplate, int adViewSource,
                                          AdLogEntry adLogEntry) {
        try {
            sendTemplateLogWithBuilder(adTemplate, adLogEntry,
                    AdLogDetailInfo.create()
                            .setAction(1)
                            .setSource(adViewSource)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Low priority with action 5 and a fixed type 100004. data_id is written to the value field
     * and msg to the dataId field.
     */
    public static void reportTemplateError(AdTemplate adTemplate, int adViewSource,
                                           String data_id, int code, String msg,
                                           AdLogEntry adLogEntry) {
        try {
            sendTemplateLogWithBuilder(adTemplate, adLogEntry,
                    AdLogDetailInfo.create()
                            .setAction(5)
                            .setSource(adViewSource)
                            .setValue(data_id)
                            .setType(100004)
                            .setDataId(msg)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
