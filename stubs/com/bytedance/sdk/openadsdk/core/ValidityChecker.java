// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ValidityChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ValidityChecker<P0> {
    public ValidityChecker() { }
    // An ad request: the SDK's ad server is not reached here, so a load answers with an error through the callback.
    public void checkAndLoad(Object request, com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo trackInfo, int type, com.bytedance.sdk.openadsdk.core.ValidityChecker.ValidityCallback callback) {
        if (callback != null) callback.onError(-1, "", new com.bytedance.sdk.openadsdk.core.settings.ReportTask());
    }
    public void fetchAd(java.lang.Object slot, com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo trackInfo, int type, com.bytedance.sdk.openadsdk.core.ValidityChecker.ValidityCallback callback) {
        checkAndLoad(slot, trackInfo, type, callback);
    }
    // A cached ad's check with the ad server: no server is reached here, so the ad is taken as no longer valid.
    public void check(java.lang.String key, java.lang.String extra, com.bytedance.sdk.openadsdk.core.ValidityChecker.ValidityCallback callback) {
        long now = System.currentTimeMillis();
        if (callback != null) callback.onChecked(false, now, now);
    }
    // An ad's landing data for its download dialog: asked of the SDK's server through AppContextHolder (none here).
    public com.bytedance.sdk.openadsdk.core.settings.WebCache getSettings(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, java.lang.String slotId) {
        return AppContextHolder.getInstance().loadWebCache(ad, slotId);
    }
    public static class Callback {
        public Callback() { }
        public void onError(int a0, java.lang.String a1) { }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.AdParser.Result a0) { }
        public void onError(int code, java.lang.String tag, com.bytedance.sdk.openadsdk.core.settings.ReportTask reportTask) { }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.settings.CachedAd ad, com.bytedance.sdk.openadsdk.core.settings.ReportTask reportTask) { }
    }
    public interface ResponseCallback<P0> {
        void onError(int a0, java.lang.String a1);
        default void onResponse(org.json.JSONObject a0) { }
        default void onResponse(com.bytedance.sdk.component.client.HttpResponse a0) { }
    }
    public static class ValidityCallback {
        public ValidityCallback() { }
        public void onChecked(boolean a0, long a1, long a2) { }
        public void onError(int code, java.lang.String message, com.bytedance.sdk.openadsdk.core.settings.ReportTask reportTask) { }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.settings.CachedAd ad, com.bytedance.sdk.openadsdk.core.settings.ReportTask reportTask) { }
    }
}
