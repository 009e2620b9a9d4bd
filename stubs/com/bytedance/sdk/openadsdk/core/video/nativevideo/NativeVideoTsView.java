// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView extends android.view.View {
    public NativeVideoTsView() { super((android.content.Context) null); }
    public void handleAdClick() { }
    public void release() { }
    public void setIsAutoPlay(java.lang.Object a0) { }
    public void startPlay(long a0, boolean a1, boolean a2) { }
    public <T> T setAdCreativeClickListener(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView.AdCreativeClickListener a0) { return null; }
    public <T> T setControllerStatusCallBack(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView.ControllerStatusCallBack a0) { return null; }
    public void setIsQuiet(boolean a0) { }
    public static class AdCreativeClickListener {
        public AdCreativeClickListener() { }
        public void onCreativeClick(android.view.View a0, int a1) { }
    }
    public static class ControllerStatusCallBack {
        public ControllerStatusCallBack() { }
        public void onStatusChanged(boolean a0, long a1, long a2, long a3, boolean a4, boolean a5) { }
    }
}
