/*
 * Reports data events for an ad template as DataMsg records carrying a report type, data type,
 * extra data and half-window width and height. Plain reports go through reportEvent into sendEvent
 * with isError false. reportDataWithError calls sendEvent directly with isError true and adds
 * error code 100006 plus an error message, and reportSimpleData is a shortcut into that error
 * path. sendEvent attaches the template to the record and sends one CommercialEventBuilder event
 * whose rate is 0.1 for errors and 0.01 otherwise. Each public method catches any Throwable and
 * forwards it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.data;

import com.protect.strings.codec.StringDecoder;
import protect.runtime.strings.codec.core.StringDecryptor;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdDataReporter {
    /**
     * Fixes isError to false, so every report routed through here gets rate 0.01 rather than the
     * error rate 0.1.
     */
    private static void reportEvent(AdTemplate adTemplate, ErrorRecord errorRecord) {
        sendEvent(adTemplate, false, errorRecord);
    }

    /**
     * Report type 2. The kwaiSign argument is stored with setDataType, so it fills the same field
     * that reportTypedData fills from dataType.
     */
    public static void reportData(AdTemplate adTemplate, String kwaiSign, String extData, int halfWindowWidth,
                                  int halfWindowHeight) {
        try {
            reportEvent(
                    adTemplate,
                    DataMsg.create()
                            .setReportType(2)
                            .setDataType(kwaiSign)
                            .setExtData(extData)
                            .setHalfWindowWidth(halfWindowWidth)
                            .setHalfWindowHeight(halfWindowHeight)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Common sender for all reports here. isError selects only the rate, 0.1 or 0.01; the event
     * name and keys are the same either way. That leaves the report type and error code in the
     * record as what separates an error report from a normal one. Exceptions are not caught here
     * but in the public callers.
     */
    private static void sendEvent(AdTemplate adTemplate, boolean isError, ErrorRecord errorRecord) {
        // Set before building the event, so the record passed to setMsg already holds the
        // template.
        errorRecord.setAdTemplate(adTemplate);
        CommercialReporter.report(
                CommercialEventBuilder.create()
                        .setEventName(StringDecoder.decode(new byte[]{}, 69))
                        .setRate(
                                isError
                                        ? 0.1
                                        : 0.01
                        )
                        .setTemplateInfo(AdTemplateInfo.from(adTemplate))
                        .setEventKeys(
                                StringDecryptor.decode(new byte[]{}, 60),
                                StringDecryptor.decode(new byte[]{}, 201)
                        )
                        .setMsg(
                                errorRecord
                        )
        );
    }

    /**
     * Goes through the error path, not reportEvent. The data type is empty, the report type is 4,
     * the error code is 100006, the rate is 0.1 and the error message is a decoded constant.
     * reportDataWithError has its own catch, so the catch here only sees a failure in decoding
     * that message.
     */
    public static void reportSimpleData(AdTemplate adTemplate, String extData, int halfWindowWidth,
                                        int halfWindowHeight) {
        try {
            reportDataWithError(adTemplate, "", extData, halfWindowWidth, halfWindowHeight, StringDecryptor.decode(new byte[]{}, 160));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Report type 1 with the caller's dataType; the remaining fields are filled exactly as in
     * reportData.
     */
    public static void reportTypedData(AdTemplate adTemplate, String dataType, String extData,
                                       int halfWindowWidth, int halfWindowHeight) {
        try {
            reportEvent(
                    adTemplate,
                    DataMsg.create()
                            .setReportType(1)
                            .setDataType(dataType)
                            .setExtData(extData)
                            .setHalfWindowWidth(halfWindowWidth)
                            .setHalfWindowHeight(halfWindowHeight)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Bypasses reportEvent and calls sendEvent with isError true, giving rate 0.1. The report type
     * is always 4 and the error code always 100006, so errorMsg is the only error detail the
     * caller controls.
     */
    public static void reportDataWithError(AdTemplate adTemplate, String dataType, String extData, int halfWindowWidth, int halfWindowHeight, String errorMsg) {
        try {
            sendEvent(
                    adTemplate,
                    true,
                    DataMsg.create()
                            .setReportType(4)
                            .setDataType(dataType)
                            .setExtData(extData)
                            .setHalfWindowWidth(halfWindowWidth)
                            .setHalfWindowHeight(halfWindowHeight)
                            .setErrorCode(100006)
                            .setErrorMsg(errorMsg)
            );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
