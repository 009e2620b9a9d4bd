// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdModel: only the members its callers use. As the
// end card's web bridge it takes its page's setup in a chain (the ad it holds is the material meta; the rest is the
// SDK bridge's, which is not here).
package com.bytedance.sdk.openadsdk.core;

public class AdModel extends com.bytedance.sdk.openadsdk.core.settings.AdMeta {
    public AdModel() { }
    public AdModel(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { }
    private com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo;
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { adInfo = ad; }
    @Override
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo2 getAdInfo() { return adInfo; }
    public <T> T getBlockType(boolean a0) { return null; }
    public void onClickComplete() { }
    public void showAd(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, int a1) { }
    public void load() { }
    public void setClickArea(float a0, float a1, float a2, float a3, int a4) { }
    public void refresh() { }
    public void onVisibilityChanged(int a0) { }
    public void onResume() { }
    public void setVisible(boolean a0) { }
    public void onPause() { }
    public void release() { }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo2 getAdMaterial() { return adInfo; }
    public <T> T getEventTag() { return null; }
    public boolean shouldConsumeOnError() { return false; }
    public void setWebViewState(boolean a0) { }
    public com.bytedance.sdk.openadsdk.core.AdModel bindWebView(com.bytedance.sdk.component.widget.SSWebView a0) { return this; }
    public void setResultListener(com.bytedance.sdk.openadsdk.core.bridge.ResultListener a0) { }
    public com.bytedance.sdk.openadsdk.core.AdModel setMaterialMeta(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { setAdInfo(ad); return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setAdSession(java.lang.String a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setExtraInfo(com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setScene(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setSizeProvider(com.bytedance.sdk.openadsdk.core.bridge.SizeProvider a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setPlayableState(boolean a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel attachWebView(com.bytedance.sdk.component.widget.SSWebView a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setClickInfo(com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setEventReporter(com.bytedance.sdk.openadsdk.core.report.EventReporter a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setEventTag(java.lang.String a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setExtraMap(java.util.Map<java.lang.String, java.lang.Object> a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setPauseCallback(com.bytedance.sdk.openadsdk.core.bridge.PauseCallback a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setCloseButton(android.view.View a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.AdModel setCloseCallback(com.bytedance.sdk.openadsdk.callback.CloseCallback a0) { return this; }
    public void updatePlayableState(boolean playable, boolean notify) { }
    public void sendEvent(java.lang.String a0, org.json.JSONObject a1) { }
    public boolean canHandle(android.net.Uri a0) { return false; }
    public void handleUri(android.net.Uri a0) { }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractionView getInteractionView() { return null; }
    public void updateArea(int a0, int a1, int a2, int a3) { }
    public void updateSize(int a0, int a1) { }
    public <T> T getStatus() { return null; }
    public <T> T getAdData() { return null; }
    public com.bytedance.sdk.openadsdk.core.AdModel getTriggerState() { return this; }
    public void addTriggerListener(com.bytedance.sdk.openadsdk.core.trigger.TriggerListener a0) { }
    public void sendEvent(java.lang.String a0, java.lang.Object a1) { }
    public void setPlaybackSpeed(float a0) { }
    public org.json.JSONObject getInfoJson() { return null; }
    public android.content.Context getContext() { return null; }
    public void close() { }
    public void dismiss() { }
    public void performAction(org.json.JSONObject a0) { }
    public void pause() { }
    public void setIndex(int a0) { }
    public void resume() { }
    public static org.json.JSONArray toJsonArray(java.util.List a0) { return null; }
    public void load(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.callback.AdListListener a1) { }
    public void pauseVideo() { }
    public void resumeVideo() { }
    public <T> T getViewCount() { return null; }
    public <T> T setOnVisibilityChangedListener(com.bytedance.sdk.component.widget.SSWebView.OnVisibilityChangedListener a0) { return null; }
    public org.json.JSONObject request(com.bytedance.sdk.openadsdk.core.AdModel.RequestParams a0, int a1) { return null; }
    public void reportEvent(java.lang.String a0) { }
    public void reportLog(java.lang.String a0) { }
    public <T> T getCreativeId() { return null; }
    public boolean isTriggered() { return false; }
    public static class RequestParams {
        public java.lang.String action;
        public java.lang.Object data;
        public java.lang.String type;
        public RequestParams() { }
    }
}
