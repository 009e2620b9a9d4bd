// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveManager {
    private static final LiveManager sInstance = new LiveManager();
    public LiveManager() { }
    public static com.bytedance.sdk.openadsdk.core.live.LiveManager getInstance() { return sInstance; }
    public boolean isLive(java.lang.Object a0) { return false; }
    public <T> T getLiveState() { return null; }
    public void refresh() { }
    // The live plugin is not loaded here: its events are taken.
    public void reportEvent(java.lang.String tag, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, long duration) { }
    public void onAdEvent(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { }
    public <T> T getPluginState() { return null; }
    public int getLiveType(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return 0; }
    public boolean isLiveAd(com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage a0) { return false; }
    public int getLiveSwitch() { return 0; }
    public boolean isLiveAd(java.lang.Object a0) { return false; }
    public void submitAppLog(com.bytedance.sdk.openadsdk.util.AppLogWrapper a0) { }
    public void onShowResult(java.lang.Object a0) { }
    public int getPluginStatus() { return 0; }
    // The live plugin is not here: it handles no ad (its low byte 0 would mean it took the ad) and reports nothing.
    public int handleAd(android.content.Context a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, java.util.Map<String, Object> a2) { return 1; }
    public int handleLive(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, com.bytedance.sdk.openadsdk.core.live.action.LiveCallback a1, java.lang.String a2) { return 0; }
    public void report(android.view.View a0, java.lang.String a1, java.util.Map<String, Object> a2, java.util.Map<String, Object> a3) { }
    public int getLiveStatus() { return 0; }
    public int getLiveStatus(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return 0; }
    public int getStatus() { return 0; }
    public <T> T requestLive(com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback a0, boolean a1) { return null; }
    public int fetchStatus(java.lang.String a0) { return 0; }
    public void start() { }
    public void onSettingsUpdated() { }
    public java.lang.String getRefer() { return ""; }
}
