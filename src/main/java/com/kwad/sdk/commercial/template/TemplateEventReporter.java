/*
 * Reports per-template playback events through CommercialReporter. Show, click, play, complete and
 * skip each build a TemplateEventRecord with type 1 to 5 and route it through submitTemplateEvent
 * at the low sample rate. Failure uses type 6, fixed error code 100007 and the high rate.
 * sendTemplateEvent attaches the template to the record and builds the event, doing no error
 * handling of its own. The public methods' catch blocks absorb anything it throws.
 */
package com.kwad.sdk.commercial.template;

import guard.strings.runtime.codec.support.OpenOptions;

import com.shield.text.codec.StringDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class TemplateEventReporter {
    /**
     * Fixes highSample to false, so the five ordinary events report at rate 0.01.
     */
    private static void submitTemplateEvent(AdTemplate template, ErrorRecord error) {
        sendTemplateEvent(template, false, error);
    }

    public static void reportTemplateShow(AdTemplate template, String adStyle) {
        try {
            // The five public event methods differ only in the type number passed here: 1 for
            // show, 2 click, 3 play, 4 complete, 5 skip.
            submitTemplateEvent(template, TemplateEventRecord.create().setEventType(1).setAdStyle(adStyle));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateClick(AdTemplate template, String adStyle) {
        try {
            submitTemplateEvent(template, TemplateEventRecord.create().setEventType(2).setAdStyle(adStyle));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplatePlay(AdTemplate template, String adStyle) {
        try {
            submitTemplateEvent(template, TemplateEventRecord.create().setEventType(3).setAdStyle(adStyle));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateComplete(AdTemplate template, String adStyle) {
        try {
            submitTemplateEvent(template, TemplateEventRecord.create().setEventType(4).setAdStyle(adStyle));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateSkip(AdTemplate template, String adStyle) {
        try {
            submitTemplateEvent(template, TemplateEventRecord.create().setEventType(5).setAdStyle(adStyle));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateFailure(AdTemplate template, String adStyle, String errorMsg) {
        try {
            // Bypasses submitTemplateEvent so that highSample is true, giving rate 0.1, and adds
            // error code 100007 with the caller's message.
            sendTemplateEvent(template, true, TemplateEventRecord.create().setEventType(6).setAdStyle(adStyle).setErrorCode(100007).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Failures are sampled at a higher rate than ordinary events.
    private static void sendTemplateEvent(AdTemplate template, boolean highSample, ErrorRecord event) {
        // The record is bound to the template before the event is built, so the reported record
        // carries the template along with the template info derived on the next line.
        event.setAdTemplate(template);
        // Sample rate is 0.1 when highSample is set, otherwise 0.01. A null template reaching this
        // point fails at setAdTemplate or fromTemplate and surfaces in the caller's catch.
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(OpenOptions.decode(new byte[0], 38)).setSampleRate(highSample ? 0.1d : 0.01d).setTemplateInfo(AdTemplateInfo.fromTemplate(template)).setTags(StringDecoder.decode(new byte[0], 192), StringDecoder.decode(new byte[0], 19)).setRecord(event));
    }
}
