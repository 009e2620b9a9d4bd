// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class FallbackListener {
    public FallbackListener() { }
    public void onDestroy(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { }
    public void release() { }
    public <T> T setDownloadEventListener(com.bytedance.sdk.openadsdk.core.download.listener.FallbackEventListener a0) { return null; }
    public <T> T setEventCallback(int a0, com.bytedance.sdk.openadsdk.core.download.helper.event.EventCallback a1) { return null; }
    public void onResume() { }
    public void handle(com.bytedance.sdk.openadsdk.core.settings.AdMaterial a0, boolean a1) { }
}
