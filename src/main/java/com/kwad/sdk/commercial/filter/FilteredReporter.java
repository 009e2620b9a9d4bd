/*
 * Builds commercial event logs for an ad template and hands them to CommercialReporter, dropping
 * any whose extra field contains a configured blocked keyword. The event-type methods fill a
 * CommercialEvent with a type number, time and SDK extra, then attach the ad template. They go
 * through dispatchReport, or straight to sendReport, which applies the keyword filter, picks the
 * category and sample rate, and submits. The keyword list is parsed from JSON supplied by
 * DownloadConfigService on each filter check and kept in a static cache. reportUrlInfo sends a
 * CommercialInfo with URL fields and never passes through the filter. Every public method catches
 * any Throwable and forwards it to the SDK exception reporter.
 */
package com.kwad.sdk.commercial.filter;

import android.text.TextUtils;

import com.protect.strings.decoder.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import protect.runtime.strings.codec.impl.ByteStringDecoder;

/**
 * 商业化日志上报器
 * 提供各类日志的便捷上报方法
 */
public final class FilteredReporter {

    /**
     * Last FilterConfig parsed from the config service; it stays null until a non-empty JSON
     * string is seen, and is kept as is whenever later JSON is empty.
     */
    private static FilterConfig cachedConfig;

    /**
     * 通用上报
     */
    private static void sendReport(
            AdTemplate adTemplate, boolean isManualReport,
            CommercialEvent commercialEvent) {

        // 日志过滤：检查是否包含屏蔽词
        if (isBlocked(commercialEvent.extra)) {
            // A blocked event is dropped silently: nothing is reported and no exception reaches
            // the caller.
            return;
        }

        String sceneId = isManualReport ? StringDecoder.decode(new byte[]{}, 31) :
                StringDecoder.decode(new byte[]{}, 251);
        // Manual reports use a rate of 1 and all others a rate of 0.001.
        double sampleRate = isManualReport ? 1 : 0.001;

        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(sceneId)
                .setSampleRate(sampleRate)
                .setAdTemplateInfo(AdTemplateInfo.of(adTemplate))
                .setEventTags(ByteStringDecoder.decode(new byte[]{}, 52),
                        StringDecoder.decode(new byte[]{}, 164))
                .setMessage(commercialEvent));
    }

    /**
     * 通用上报
     */
    private static void dispatchReport(
            AdTemplate adTemplate, CommercialEvent commercialEvent) {

        // Event types 1, 2 and 4 come through here as non-manual reports, so they get the 0.001
        // rate.
        sendReport(adTemplate, false, commercialEvent);
    }

    /**
     * 判断日志内容是否包含屏蔽词
     * 从 FilterConfig 中读取，配置为空则不屏蔽
     */
    private static boolean isBlocked(String extra) {
        // A null or empty extra is never blocked, so such events skip the config lookup entirely.
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        FilterConfig config = loadConfig();
        if (config == null) {
            return false;
        }
        List<String> keywords = config.blockedKeywords;
        if (keywords == null) {
            return false;
        }
        // Matching is a case-sensitive substring test, and empty keywords are skipped because
        // contains("") would match every string; for example, keywords ["", "abc"] block the extra
        // "xabcx" but not "xABCx".
        for (String keyword : keywords) {
            if (!TextUtils.isEmpty(keyword) && extra.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从配置服务获取屏蔽词列表
     */
    private static FilterConfig loadConfig() {
        // Queried on every isBlocked call with a non-empty extra, so a changed keyword list
        // applies from the next report on.
        String configJson = ServiceProvider.get(DownloadConfigService.class).getFilterConfigJson();
        if (!TextUtils.isEmpty(configJson)) {
            // Replaces the cache with whatever the parser returns for this JSON; the ModelCreator
            // supplies the fresh instance the parser fills.
            cachedConfig = JsonUtils.parse(configJson, new ModelCreator<FilterConfig>() {
                @Override
                public final FilterConfig create() {
                    return new FilterConfig();
                }
            });
        }
        // When the JSON is empty, this returns the previous parse, or null if no parse has
        // happened yet.
        return cachedConfig;
    }

    /**
     * 上报事件类型4
     */
    public static void reportEventType4(AdTemplate adTemplate,
                                        int time, String sdkExtra) {
        // Building and dispatch both sit inside the try, so any failure is swallowed and passed to
        // the SDK exception hook instead of reaching the caller.
        try {
            CommercialEvent event = CommercialEvent.create()
                    .setEventType(4)
                    .setEventTime(time)
                    .setEventExtra(sdkExtra);
            // The template is bound onto the event itself and is also passed on separately so that
            // sendReport can build the AdTemplateInfo.
            dispatchReport(adTemplate, event.withAdTemplate(adTemplate));

        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报事件类型1
     */
    public static void reportEventType1(AdTemplate adTemplate,
                                        int time, String sdkExtra) {

        try {
            CommercialEvent event = CommercialEvent.create()
                    .setEventType(1)
                    .setEventTime(time)
                    .setEventExtra(sdkExtra);
            dispatchReport(adTemplate, event.withAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报 CommercialInfo 日志
     */
    public static void reportUrlInfo(
            AdTemplate adTemplate, String orginalUrl,
            String processedUrl, String downloadUrl, String offlineUrl) {
        try {
            // This path calls CommercialReporter directly, so it is not checked against blocked
            // keywords and is always sent at sample rate 1.
            CommercialInfo event = CommercialInfo.create()
                    .setOriginalUrl(orginalUrl)
                    .setProcessedUrl(processedUrl)
                    .setDownloadUrl(downloadUrl)
                    .setOfflineUrl(offlineUrl);
        CommercialReporter.report(CommercialEventBuilder.create()
                .setCategory(ByteStringDecoder.decode(new byte[]{}, 116))
                .setSampleRate(1)
                .setAdTemplateInfo(AdTemplateInfo.of(adTemplate))
                .setEventTags(StringDecoder.decode(new byte[]{}, 6),
                        StringDecoder.decode(new byte[]{}, 110))
                .setMessage(event.withAdTemplate(adTemplate)));

        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报事件类型2
     */
    public static void reportEventType2(
            AdTemplate adTemplate,
            int time,
            String sdkExtra,
            int admaxPlayPercent,
            int extraPlayPercent
    ) {
        try {
            // The play percentages fill the same extra and admax value slots that reportEventType3
            // uses for error codes.
            CommercialEvent event = CommercialEvent.create()
                    .setEventType(2)
                    .setEventTime(time)
                    .setEventExtra(sdkExtra)
                    .setExtraValue(extraPlayPercent)
                    .setAdmaxValue(admaxPlayPercent);
            dispatchReport(adTemplate, event.withAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 上报事件类型3
     */
    public static void reportEventType3(AdTemplate adTemplate,
                                        int time, String sdkExtra,
                                        String recordString, int admaxErrorCode,
                                        String downloadUrl, int extraErrorCode) {
        try {
            CommercialEvent event = CommercialEvent.create()
                    .setEventType(3)
                    .setEventTime(time)
                    .setEventExtra(sdkExtra)
                    .setRecord(recordString)
                    .setAdmaxValue(admaxErrorCode)
                    .setUrl(downloadUrl)
                    .setExtraValue(extraErrorCode);
            // The only event type sent as a manual report: it still passes the keyword filter, but
            // it gets the manual category and sample rate 1.
            sendReport(adTemplate, true, event.withAdTemplate(adTemplate));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 日志过滤配置
     */
    @KsJson
    public static class FilterConfig extends JsonParseable {
        /**
         * Keywords are matched as substrings of an event's extra; a null list blocks nothing.
         */
        public List<String> blockedKeywords;
    }
}
