/*
 * Checks an ad template for missing or malformed fields and reports each problem as a separate
 * check event at sample rate 0.01. reportInvalidTemplate runs the checks in a fixed order and
 * calls reportTemplateEvent once per failed check. So one template can yield several reports, or
 * none if every check passes. The llsid reporters instead take a nullable scene, report position
 * and llsid data, and return silently when the scene is null.
 */
package com.kwad.sdk.commercial.validation;

import guard.strings.runtime.codec.support.OpenOptions;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shield.text.codec.StringDecoder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ThreadUtils;

public final class TemplateValidationReporter {
    public static void reportInvalidTemplate(@NonNull AdTemplate template) {
        try {
            // Checks run one after another without returning, so a template with llsid 0 and
            // creative id 0 yields two reports before the URL checks start.
            if (template.llsid == 0) {
                reportTemplateEvent(template, StringDecoder.decode(new byte[0], 8), "");
            }
            if (AdTemplateHelper.getCreativeId(template) == 0) {
                reportTemplateEvent(template, StringDecoder.decode(new byte[0], 247), "");
            }
            // adInfo and its adBaseInfo are dereferenced unchecked. If either is null, the outer
            // catch ends the method, and the material checks below are skipped.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(template);
            int adOperationType = adInfo.adBaseInfo.adOperationType;
            if (adOperationType == 1) {
                // Despite its name, this variable holds the app download URL used by operation
                // type 1. Types other than 1 and 2 skip URL checking.
                String packageName = AdInfoHelper.getAppDownloadUrl(adInfo);
                if (ThreadUtils.isInvalidString(packageName)) {
                    reportTemplateEvent(template, StringDecoder.decode(new byte[0], 21), packageName);
                }
            } else if (adOperationType == 2) {
                String url = AdInfoHelper.getH5Url(adInfo);
                if (ThreadUtils.isInvalidString(url)) {
                    reportTemplateEvent(template, OpenOptions.decode(new byte[0], 52), url);
                }
            }
            // Only the first material feature is examined. Types 1 and 2 both validate materialUrl
            // but report under different labels, and other types skip these checks.
            AdInfo.AdMaterialInfo.MaterialFeature firstFeature = AdInfoHelper.getFirstMaterialFeature(adInfo);
            int featureType = firstFeature.featureType;
            String materialUrl = firstFeature.materialUrl;
            if (featureType == 1) {
                if (ThreadUtils.isInvalidString(materialUrl)) {
                    reportTemplateEvent(template, StringDecoder.decode(new byte[0], 230), materialUrl);
                }
            } else if (featureType == 2) {
                if (ThreadUtils.isInvalidString(materialUrl)) {
                    reportTemplateEvent(template, OpenOptions.decode(new byte[0], 27), materialUrl);
                }
            } else if (featureType == 3) {
                long advertiserUserId = AdInfoHelper.getAdvertiserUserId(adInfo);
                String liveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
                // The else-if means the live stream id is checked only when the advertiser user id
                // is nonzero. The report carries the empty or null id itself as its value.
                if (advertiserUserId == 0) {
                    reportTemplateEvent(template, StringDecoder.decode(new byte[0], 59), "");
                } else if (TextUtils.isEmpty(liveStreamId)) {
                    reportTemplateEvent(template, OpenOptions.decode(new byte[0], 108), liveStreamId);
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Has no try/catch, so anything thrown while building or reporting reaches the caller.
     */
    public static void reportTemplateMessage(AdTemplate template, String message) {
        reportTemplateEvent(template, StringDecoder.decode(new byte[0], 132), message);
    }

    /**
     * Public and unguarded like reportTemplateMessage. The type argument becomes the record's
     * check type and the message its check value, and the record is bound to the template.
     */
    public static void reportTemplateEvent(AdTemplate template, String type, String message) {
        CommercialReporter.report(CommercialEventBuilder.create().setCategory(StringDecoder.decode(new byte[0], 145)).setSampleRate(0.01d).setTemplateInfo(AdTemplateInfo.fromTemplate(template)).setTags(OpenOptions.decode(new byte[0], 180), OpenOptions.decode(new byte[0], 28)).setRecord(TemplateCheckRecord.create().setCheckType(type).setCheckValue(message).bindTemplate(template)));
    }

    /**
     * A null scene returns before any work, so no report is made. The position id comes from the
     * scene.posId field rather than a getter.
     */
    public static void reportLlsidEvent(@Nullable SceneImpl scene, long llsid, String message) {
        if (scene == null) {
            return;
        }
        try {
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(OpenOptions.decode(new byte[0], 23)).setSampleRate(0.01d).setTemplateInfo(AdTemplateInfo.fromAdStyle(scene.getAdStyle())).setTags(StringDecoder.decode(new byte[0], 66), OpenOptions.decode(new byte[0], 129)).setRecord(LlsidRecord.create().setMessage(message).setPosId(scene.posId).setLlsid(llsid)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Error variant of reportLlsidEvent. It adds the error message as detail and the fixed error
     * code 100013, and uses its own category and tags.
     */
    public static void reportLlsidError(@Nullable SceneImpl scene, long llsid, String message, String errorMessage) {
        if (scene == null) {
            return;
        }
        try {
            CommercialReporter.report(CommercialEventBuilder.create().setCategory(OpenOptions.decode(new byte[0], 57)).setSampleRate(0.01d).setTemplateInfo(AdTemplateInfo.fromAdStyle(scene.getAdStyle())).setTags(OpenOptions.decode(new byte[0], 99), OpenOptions.decode(new byte[0], 100)).setRecord(LlsidRecord.create().setMessage(message).setErrorDetail(errorMessage).setErrorCode(100013).setPosId(scene.posId).setLlsid(llsid)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
