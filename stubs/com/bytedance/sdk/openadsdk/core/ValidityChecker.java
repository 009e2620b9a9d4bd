// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ValidityChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ValidityChecker<P0> {
    public ValidityChecker() { }
    public <T> T fetchAd(java.lang.Object a0, java.lang.Object a1, int a2, com.bytedance.sdk.openadsdk.core.ValidityChecker.ValidityCallback a3) { return null; }
    public static class Callback {
        public Callback() { }
        public void onError(int a0, java.lang.String a1) { }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.AdParser.Result a0) { }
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
