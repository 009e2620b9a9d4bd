// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener: the SDK's download
// handler, which the built click handlers (BaseClickHandler and its subclasses) implement. Its click with the ad's extra JSON
// (setExtraJson) is their onClick, an event listener it is given (setEventCallback) their registerListener; the click
// record and process callback it is handed are kept by no built handler.
// Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public interface FallbackListener {
    default void onDestroy(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { }
    default void release() { }
    default <T> T setDownloadEventListener(com.bytedance.sdk.openadsdk.core.download.listener.FallbackEventListener a0) { return null; }
    default <T> T setEventCallback(int type, com.bytedance.sdk.openadsdk.core.download.helper.event.EventCallback callback) {
        registerListener(type, callback);
        return null;
    }
    default void registerListener(int type, com.bytedance.sdk.openadsdk.core.download.event.listener.DownloadEventListener listener) { }
    default void onResume() { }
    default void attach(com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase ad) { }
    default void handle(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, boolean a1) { }
    default void onClick(org.json.JSONObject extra, boolean a1) { }
    default void setExtraJson(org.json.JSONObject extra, boolean a1) { onClick(extra, a1); }
    default void setExtra(com.bytedance.sdk.openadsdk.core.settings.AdClickInfo clickInfo) { }
    default void setCallback(com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState.Callback2 callback) { }
}
