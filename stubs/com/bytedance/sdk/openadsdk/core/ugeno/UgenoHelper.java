// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class UgenoHelper {
    public UgenoHelper() { }
    public static void register(java.lang.String a0, java.lang.String a1) { }
    public static void preloadTemplate(com.bytedance.sdk.openadsdk.core.settings.DynamicStyle a0) { }
    public static void render(java.lang.String a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressRender a2) { }
    public static org.json.JSONObject getCachedTemplate(java.lang.String a0, java.lang.String a1) { return null; }
    public static <T> T loadTemplate(java.lang.String a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback a2) { return null; }
    public static org.json.JSONObject createConfigJson() { return null; }
    public static void applySettings(java.lang.String a0, java.lang.String a1) { }
    public static boolean hasTopBarCountdown(java.lang.Object a0) { return false; }
    public static boolean isDynamicTemplate(java.lang.Object a0) { return false; }
    // An ad that carries template-engine data.
    public static boolean isUgenoAd(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return a0 != null && !android.text.TextUtils.isEmpty(a0.getUgenoData()); }
    // The template engine's dialog rendering is not held here: no ad is rendered by it, so the plain dialog shows.
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return false; }
    public static boolean isReady(android.content.Context a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, java.lang.String a2) { return false; }
    public static int prepare(android.content.Context a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, java.lang.String a2) { return 0; }
    public static java.lang.String buildPayload(android.content.Context a0, java.lang.String payload, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a2, java.lang.String a3) { return payload; }
    public static boolean isEligible(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return false; }
    public static boolean isTimerEnabled(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return false; }
    public static int computePendingCount(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return 0; }
    // No template is rendered ahead here.
    public static boolean isRendered(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return false; }
    public static boolean isSelfRender(java.lang.Object a0) { return false; }
    public static boolean isNativeTemplate(java.lang.Object a0) { return false; }
}
