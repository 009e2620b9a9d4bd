// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.open.bridge.ad.SplashCardEvent: the splash ad object
// the SDK front hands to the app (its splash dispatchers name it as api.model.splash.SplashCardEvent, its base here). The
// members are the app-facing calls; each implementation overrides them. Only the members its callers use.
package com.bytedance.sdk.openadsdk.open.bridge.ad;

public class SplashCardEvent extends com.bytedance.sdk.openadsdk.api.model.splash.SplashCardEvent {
    public SplashCardEvent() { }
    public void hideSkipButton() { }
    public int getInteractionType() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getMediaExtraInfo() { return new java.util.HashMap<>(); }
    public void destroy() { }
    public android.view.View getCardView() { return null; }
    public android.view.View getExtraView() { return null; }
    public com.bytedance.sdk.openadsdk.mediation.manager.api.splash.base.MediationSplashManager getMediationManager() { return null; }
    public void reportWin(java.lang.Double a0) { }
    public void reportLoss(java.lang.Double a0, java.lang.String a1, java.lang.String a2) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getPluginValues() { return null; }
    public void setDownloadListener(com.bytedance.sdk.openadsdk.open.bridge.listener.AppDownloadListener a0) { }
    public void setCardListener(com.bytedance.sdk.openadsdk.qv.splash.dispatch.SplashCardDispatcher a0) { }
    public void setInteractionListener(com.bytedance.sdk.openadsdk.qv.splash.dispatch.SplashAdDispatcher a0) { }
    public void attachToActivity(android.view.ViewGroup a0, android.app.Activity a1) { }
    public void setAdListener(com.bytedance.sdk.openadsdk.open.bridge.listener.AdListener a0) { }
    public void setEcpm(java.lang.Double a0) { }
    public void onContainerReady(android.view.ViewGroup a0) { }
}
