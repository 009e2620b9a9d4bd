// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.SplashCardRenderer: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashCardRenderer {
    public SplashCardRenderer() { }
    public void init(android.content.Context a0, java.lang.Object a1) { }
    public void bind(java.lang.String a0, int a1, com.bytedance.sdk.openadsdk.core.component.splash.SplashCardPresenter a2, java.lang.Object a3) { }
    public void bind(java.lang.String a0, int a1, com.bytedance.sdk.openadsdk.core.component.splash.SplashCardPresenter a2, com.bytedance.sdk.openadsdk.open.bridge.listener.AppDownloadListener a3) { }
    public void setShowType(int a0) { }
    public android.view.View getView() { return null; }
    public void show() { }
    public <T> T attach(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController a0, com.bytedance.sdk.openadsdk.core.component.splash.SplashCardRenderer.Callback a1) { return null; }
    public static class Callback {
        public Callback() { }
        public void onClose() { }
        public void onCountdown(long a0) { }
        public void onCountdownCancel() { }
        public android.content.Context getActivity() { return null; }
    }
}
