/*
 * Sends real-time commercial log events for interstitial ads. Each static method builds a new
 * InterstitialRealTimeInfo and fills it from its arguments: ad template, error message, material
 * URL, render type or network error code. It passes that to CommercialReporter with a sample rate
 * of 1.0, the interstitial business type and the REAL_TIME category, and the methods differ only
 * in event name, tag pair and filled fields. Any Throwable thrown while building or sending is
 * caught and handed to ServiceProvider.reportSdkCaughtException, so no report method throws to its
 * caller.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import strguard.runtime.decoder.primary.impl.StringDecoder;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.position.ErrorRecord;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.EventCategory;

/**
 * Holds no state, and every report method is static, so callers do not need the instance from
 * getInstance to report.
 */
public final class InterstitialRealTimeReport {
    private InterstitialRealTimeReport() {
    }

    /**
     * Returns the one instance held by InstanceHolder.
     */
    public static InterstitialRealTimeReport getInstance() {
        return InstanceHolder.get();
    }

    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            // The declared type ErrorRecord is a supertype of InterstitialRealTimeInfo, so only
            // ErrorRecord setters are used on it here.
            ErrorRecord interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setEventName(StringDecoder.decode(new byte[]{}, 119)).setSampleRate(1.0d)
                    .setTags(com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 182),
                            com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 3)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventCategory(EventCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * str is sent unchanged as the error message next to the ad template.
     */
    public static void reportErrorMessage(String str, AdTemplate adTemplate) {
        try {
            ErrorRecord interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setEventName(com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 114)).setSampleRate(1.0d)
                    .setTags(StringDecoder.decode(new byte[]{}, 87),
                            StringDecoder.decode(new byte[]{}, 249)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventCategory(EventCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportErrorWithMaterial(String str, AdTemplate adTemplate) {
        try {
            // Adds the material URL, read from the template's AdInfo, to the fields
            // reportErrorMessage sends; a failure here is caught like a send failure.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoHelper.getMaterialUrl(adInfo));
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setEventName(com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 175)).setSampleRate(1.0d)
                    .setTags(com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 87),
                            StringDecoder.decode(new byte[]{}, 172)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventCategory(EventCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportRenderType(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Walks adMatrixInfo.adDataV2.interstitialCardInfo; if any link is null, the
            // NullPointerException is caught below and nothing is reported.
            interstitialRealTimeInfo.setRenderType(AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setEventName(StringDecoder.decode(new byte[]{}, 79)).setSampleRate(1.0d)
                    .setTags(StringDecoder.decode(new byte[]{}, 109),
                            StringDecoder.decode(new byte[]{}, 51)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventCategory(EventCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportNetworkError(NetworkError networkError) {
        try {
            ErrorRecord interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Only the error code is sent, with no ad template attached; a null networkError
            // throws here and is caught.
            interstitialRealTimeInfo.setErrorCode(networkError.errorCode);
            CommercialReporter.report(CommercialEventBuilder.create()
                    .setEventName(com.strguard.decoder.secondary.StringDecoder.decode(new byte[]{}, 32)).setSampleRate(1.0d)
                    .setTags(StringDecoder.decode(new byte[]{}, 207),
                            StringDecoder.decode(new byte[]{}, 16)).setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventCategory(EventCategory.REAL_TIME));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public final static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which is on the first get() call;
         * class initialisation runs once, so every call returns this same object.
         */
        private static final InterstitialRealTimeReport INSTANCE = new InterstitialRealTimeReport();

        public static InterstitialRealTimeReport get() {
            return INSTANCE;
        }
    }
}
