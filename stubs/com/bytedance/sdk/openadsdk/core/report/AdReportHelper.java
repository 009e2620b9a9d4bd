// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.AdReportHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class AdReportHelper {
    public AdReportHelper() { }
    // An ad's callback event goes out through the reporting path (EventRecordBuilder.report), filled by the callback.
    public static void reportCallbackEvent(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, String category, String adId,
            com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback callback) {
        new EventRecord.EventRecordBuilder().setCategory(category).setAdId(adId).setSlotId(ad == null ? null : ad.getSlotId()).report(callback);
    }
    // The live room's close (1) or dismiss (2) count: the SDK's stats uploader is not here.
    public static void reportIntWithAd(int type, String category, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { }
}
