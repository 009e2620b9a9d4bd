/*
 * Sends status and error reports about an ad template as ErrorRecord messages through
 * CommercialReporter, under one fixed category and tag pair. Each public method builds a record
 * with CommonReportBuilder, setting a status code, SDK extra, time and, for the error methods, an
 * error code and message. It then passes the record either to dispatchReport, which marks it
 * non-manual, or directly to sendReport as manual. sendReport binds the ad template onto the
 * record and chooses the sample rate from that flag. All public methods swallow any Throwable and
 * forward it to the SDK exception reporter.
 */
package com.kwad.sdk.commercial.report2;

import com.protect.strings.decoder.StringDecoder;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import protect.runtime.strings.codec.impl.ByteStringDecoder;

/**
 * 商业化日志上报器
 * 提供各类日志的便捷上报方法
 */
public final class CommonReporter {

    /**
     * 通用上报
     * 统一处理各类日志构建和上报
     */
    private static void sendReport(
            AdTemplate adTemplate, boolean isManualReport,
            ErrorRecord errorRecord) {
        // Changes the passed record in place so the message itself carries the ad template, in
        // addition to the AdTemplateInfo set on the builder.
        errorRecord.setAdTemplate(adTemplate);
        // Manual reports, which only the two error methods send, use 0.1 and routine status
        // reports use 0.01, so errors are sampled ten times as often.
        double sampleRate = isManualReport ? 0.1 : 0.01;
        com.kwad.sdk.commercial.CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(new byte[]{}, 37))
                .setSampleRate(sampleRate)
                .setAdTemplateInfo(AdTemplateInfo.of(adTemplate))
                .setEventTags(StringDecoder.decode(new byte[]{}, 205),
                        ByteStringDecoder.decode(new byte[]{}, 24))
                .setMessage(errorRecord));
    }

    /**
     * 通用上报
     * 统一处理各类日志构建和上报
     *
     */
    private static void dispatchReport(
            AdTemplate adTemplate, ErrorRecord errorRecord) {
        // Statuses 1, 2, 4 and 5 come through here at the 0.01 rate.
        sendReport(adTemplate, false, errorRecord);
    }

    /**
     * 上报事件类型1
     */
    public static void reportEventType1(
            AdTemplate adTemplate,
            int time,
            String sdkExtra) {

        // The builder calls sit inside the try as well, so a failure while building the record is
        // caught here along with a failure while reporting.
        try {
            // A status 1 record with no error code or message set.
            dispatchReport(adTemplate, CommonReportBuilder.create()
                    .setStatus(1)
                    .setSdkExtra(sdkExtra)
                    .setTime(time)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报事件类型2
     */
    public static void reportEventType2(AdTemplate adTemplate,
                                        int time, String sdkExtra) {
        try {

            dispatchReport(adTemplate, CommonReportBuilder.create()
                    .setStatus(2)
                    .setSdkExtra(sdkExtra)
                    .setTime(time));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报事件类型4
     */
    public static void reportEventType4(AdTemplate adTemplate, int time, String sdkExtra) {
        try {

            dispatchReport(adTemplate, CommonReportBuilder.create()
                    .setStatus(4)
                    .setSdkExtra(sdkExtra)
                    .setTime(time));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报事件类型5
     */
    public static void reportEventType5(AdTemplate adTemplate, int time, String sdkExtra) {

        try {

            dispatchReport(adTemplate, CommonReportBuilder.create()
                    .setStatus(5)
                    .setSdkExtra(sdkExtra)
                    .setTime(time));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报错误日志
     */
    public static void reportError(AdTemplate adTemplate, int time,
                                   String sdkExtra, String errorMsg) {

        try {

            // Status 3 with the fixed error code 100009, so the caller supplies only the message.
            sendReport(adTemplate, true, CommonReportBuilder.create()
                    .setStatus(3)
                    .setSdkExtra(sdkExtra)
                    .setTime(time)
                    .setErrorCode(100009)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报带错误码和错误信息的错误日志
     */
    public static void reportErrorWithCode(AdTemplate adTemplate,
                                           int time, String sdkExtra,
                                           int errorCode, String errorMsg) {

        try {

            // Status 6 differs from reportError only in letting the caller choose the error code.
            sendReport(adTemplate, true, CommonReportBuilder.create()
                    .setStatus(6)
                    .setSdkExtra(sdkExtra)
                    .setTime(time)
                    .setErrorCode(errorCode)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
