/*
 * Sends ad lifecycle events for an ad template as ReportMsg records, each public method setting
 * its own action type between 1 and 10. Normal events go through reportEvent into sendEvent with
 * isError false. reportError and reportInstallError call sendEvent with isError true, which
 * switches the event name and raises the rate from 0.1 to 1.0. sendEvent is the only place that
 * catches Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so the message
 * building in the public methods runs outside that catch.
 */
package com.kwad.sdk.commercial.report;

import com.protect.strings.codec.StringDecoder;
import protect.runtime.strings.codec.core.StringDecryptor;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

/**
 * 数据埋点所有的上报事件
 */
public final class AdActionReporter {

    /**
     * Fixes isError to false, selecting the non-error event name and rate 0.1.
     */
    private static void reportEvent(AdTemplate adTemplate, ErrorRecord errorRecord) {
        sendEvent(adTemplate, false, errorRecord);
    }

    /**
     * Action type 3. The template is attached to the record with withAdTemplate, since sendEvent
     * here does not set it.
     */
    public static void reportAdShow(AdTemplate adTemplate) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(3)
                        .withAdTemplate(adTemplate)
        );
    }

    public static void reportAdPlay(AdTemplate adTemplate) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(4)
                        .withAdTemplate(adTemplate)
        );
    }

    public static void reportAdComplete(AdTemplate adTemplate) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(5)
                        .withAdTemplate(adTemplate)
        );
    }

    /**
     * Delegates to reportError with error code 100002 and an empty message, so it is sent as an
     * action-type-6 error at rate 1.0.
     */
    public static void reportAdOpenFailed(AdTemplate adTemplate) {
        reportError(adTemplate, 100002, "");
    }

    /**
     * Reads adTemplate fields before sendEvent's catch, so a null adTemplate throws
     * NullPointerException straight to the caller. The install source is 1 when
     * mInstallApkFormUser is true and 2 otherwise.
     */
    public static void reportInstallStart(AdTemplate adTemplate) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(7)
                        .setInstallSource(
                                adTemplate.mInstallApkFormUser
                                        ? 1 : 2
                        )
                        .withAdTemplate(adTemplate)
        );
    }

    /**
     * The install method checks mInstallApkFromSDK first. With mInstallApkFromSDK false and
     * mClickOpenAppStore true it is 2; with both true it is 1; with both false it is 0.
     */
    public static void reportInstallClick(AdTemplate adTemplate) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(8)
                        .setInstallSource(
                                adTemplate.mInstallApkFormUser
                                        ? 1 : 2
                        )
                        .setInstallMethod(
                                adTemplate.mInstallApkFromSDK
                                        ? 1
                                        : (
                                        adTemplate.mClickOpenAppStore
                                                ? 2
                                                : 0
                                )
                        )
                        .withAdTemplate(adTemplate)
        );
    }

    /**
     * Uses the same install-method rule as reportInstallClick but sends no install source.
     */
    public static void reportAppStoreClick(AdTemplate adTemplate) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(10)
                        .setInstallMethod(
                                adTemplate.mInstallApkFromSDK
                                        ? 1
                                        : (
                                        adTemplate.mClickOpenAppStore
                                                ? 2
                                                : 0
                                )
                        )
                        .withAdTemplate(adTemplate)
        );
    }


    /**
     * errorType goes out unchanged as the error code. isError true selects the error event name
     * and rate 1.0.
     */
    public static void reportError(AdTemplate adTemplate, int errorType, String errorMsg) {
        sendEvent(
                adTemplate,
                true,
                ReportMsg.create()
                        .setActionType(6)
                        .withAdTemplate(adTemplate)
                        .setErrorCode(errorType)
                        .setErrorMsg(errorMsg)
        );
    }

    public static void reportInstallError(AdTemplate adTemplate, int errorType, String errorMsg) {
        // 错误码固定为 100003，不使用 errorType
        sendEvent(
                adTemplate,
                true,
                ReportMsg.create()
                        .setActionType(9)
                        .setInstallSource(
                                adTemplate.mInstallApkFormUser
                                        ? 1 : 2
                        )
                        .withAdTemplate(adTemplate)
                        .setErrorCode(100003)
                        .setErrorMsg(errorMsg)
        );
    }

    /**
     * duration is copied into the record as given, with no unit or range check here.
     */
    public static void reportDuration(AdTemplate adTemplate, long duration) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(2)
                        .setDuration(duration)
                        .withAdTemplate(adTemplate)
        );
    }

    /**
     * Action type 1, sent through the non-error path at rate 0.1.
     */
    public static void reportAdClick(AdTemplate adTemplate) {
        reportEvent(
                adTemplate,
                ReportMsg.create()
                        .setActionType(1)
                        .withAdTemplate(adTemplate)
        );
    }

    /**
     * Holds the only catch in this class, so it covers decoding, building and reporting but not
     * the message construction done in the callers. isError picks both the event name and the
     * rate, 1.0 or 0.1. Unlike the other reporters, it does not set the template on the record;
     * each caller attaches it with withAdTemplate.
     */
    private static void sendEvent(AdTemplate adTemplate, boolean isError, ErrorRecord errorRecord) {
        try {
            CommercialReporter.report(
                    CommercialEventBuilder.create()
                            .setEventName(
                                    isError
                                            ? StringDecryptor.decode(new byte[]{}, 128)
                                            : StringDecryptor.decode(new byte[]{}, 96)
                            )
                            .setRate(
                                    isError
                                            ? 1.0
                                            : 0.1
                            )
                            .setTemplateInfo(AdTemplateInfo.from(adTemplate))
                            .setEventKeys(
                                    StringDecoder.decode(new byte[]{}, 177),
                                    StringDecryptor.decode(new byte[]{}, 39)
                            )
                            .setMsg(
                                    errorRecord
                            )
            );
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
