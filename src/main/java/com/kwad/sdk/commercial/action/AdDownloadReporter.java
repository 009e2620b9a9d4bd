/*
 * Reports two download-related actions for an ad template in the same way as AdClickReporter. Each
 * public method builds an ActionMsg with one decoded action constant, and reportEvent attaches the
 * template and sends it through CommercialReporter with this class's own event keys and a 0.001
 * rate. Any Throwable is passed to ServiceProvider.reportSdkCaughtException instead of reaching
 * the caller.
 */
package com.kwad.sdk.commercial.action;

import com.protect.strings.codec.StringDecoder;
import protect.runtime.strings.codec.core.StringDecryptor;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdDownloadReporter {

    /**
     * Builds the one event shape used by both methods. The event name, rate, template info and
     * keys are fixed, so only the action in the record differs between reportDownloadK and
     * reportDownloadL. Exceptions propagate to the public caller's catch.
     */
    private static void reportEvent(AdTemplate adTemplate, ErrorRecord errorRecord) {
        errorRecord.setAdTemplate(adTemplate);
        CommercialReporter.report(
                CommercialEventBuilder.create()
                        .setEventName(StringDecoder.decode(new byte[]{}, 171))
                        .setRate(0.001)
                        .setTemplateInfo(AdTemplateInfo.from(adTemplate))
                        .setEventKeys(
                                StringDecoder.decode(new byte[]{}, 176),
                                StringDecryptor.decode(new byte[]{}, 121)
                        )
                        .setMsg(
                                errorRecord
                        )
        );
    }

    /**
     * Reports the action held by this decoded constant. A failure while decoding, building or
     * sending is caught below and is not rethrown.
     */
    public static void reportDownloadK(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 243))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Identical to reportDownloadK apart from the decoded action constant.
     */
    public static void reportDownloadL(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    ActionMsg.create()
                            .setAction(StringDecoder.decode(new byte[]{}, 212))
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
