// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.loader.AdLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader;

public interface AdLoader {
    // No ad server is reached here: the feed load answers through its listener that it failed.
    static void loadAds(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, org.json.JSONObject a1, com.bytedance.sdk.openadsdk.core.load.AdLoadListener a2, String a3) {
        if (a2 != null) a2.onResult(false, null, false);
    }
    void release();
    void flush();
    void handleEvent(org.json.JSONObject a0);
    void startLoaders();
    void setPendingLoad(boolean a0);
    void load(android.content.Context a0, org.json.JSONObject a1, java.lang.String a2, int a3, boolean a4, boolean a5);
    void loadAd(android.content.Context a0, org.json.JSONObject a1, java.lang.String a2, java.lang.String a3);
    void removeAd(org.json.JSONObject a0);
    void setAudioEnabled(boolean a0);
    void setFlag(java.lang.String a0, boolean a1);
}
