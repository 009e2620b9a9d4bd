// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.EmptyView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class EmptyView {
    public EmptyView() { }
    public void bindAd(java.lang.Object a0, java.lang.String a1) { }
    public void setAdType(int a0) { }
    public void setNeedCheckingShow(boolean a0) { }
    public void showText(java.lang.String a0) { }
    public <T> T setCallback(com.bytedance.sdk.openadsdk.core.EmptyView.Callback a0) { return null; }
    public static class Callback {
        public Callback() { }
        public void onShow(android.view.View a0, java.util.Map<java.lang.String, java.lang.Object> a1) { }
        public void onFocusChanged(boolean a0) { }
        public void onDetached() { }
        public void onAttached() { }
        public void handleClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
    }
}
