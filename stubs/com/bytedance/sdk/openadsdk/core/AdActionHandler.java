// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdActionHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdActionHandler {
    public AdActionHandler() { }
    public static void dispatchAction(java.lang.Object a0, java.lang.String a1) { }
    public static void handle(java.lang.Object ad, java.lang.String match) { dispatchAction(ad, match); }
    // An ad's fallback link opens in a viewer, as its landing page would.
    public static void handle(android.content.Context context, java.lang.String url, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, java.lang.String tag) {
        com.bytedance.sdk.openadsdk.core.device.AdClickHandler.openClickUrl(context, url);
    }
}
