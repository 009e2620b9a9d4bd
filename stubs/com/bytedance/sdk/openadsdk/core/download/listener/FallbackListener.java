// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public interface FallbackListener {
    default void onDestroy(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { }
    default void release() { }
    default <T> T setDownloadEventListener(com.bytedance.sdk.openadsdk.core.download.listener.FallbackEventListener a0) { return null; }
    default <T> T setEventCallback(int a0, com.bytedance.sdk.openadsdk.core.download.helper.event.EventCallback a1) { return null; }
    default void onResume() { }
    default void handle(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, boolean a1) { }
}
