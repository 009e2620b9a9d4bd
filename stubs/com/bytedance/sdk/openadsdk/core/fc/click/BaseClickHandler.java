// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.click.BaseClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.click;

public class BaseClickHandler implements com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler {
    public BaseClickHandler() { }
    public void updateStatus() { }
    public void onClick(org.json.JSONObject a0, boolean a1) { }
    public void setFinished(boolean a0) { }
    public void initReport(boolean a0) { }
    public void markHandled(boolean a0) { }
    public void release() { }
    public void sendStateEvent() { }
    public void setMode(int a0) { }
    public void setDownloadCallback(com.bytedance.sdk.openadsdk.core.interaction.download.DownloadCallback a0) { }
    public void addDownloadCallback(com.bytedance.sdk.openadsdk.core.interaction.download.DownloadCallback a0, boolean a1) { }
    public void setActionCallback(int a0, com.bytedance.sdk.openadsdk.core.interaction.action.handler.ActionCallback a1) { }
    public void setActivity(android.app.Activity a0) { }
    public boolean needsConfirmation() { return false; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraInfo() { return new java.util.HashMap<>(); }
    public boolean isDeepLink() { return false; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtras() { return new java.util.HashMap<>(); }
    public void onSetup(boolean a0) { }
    public void onFeedback(com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackItem a0) { }
    public void onFeedback(com.bytedance.sdk.openadsdk.core.download.feedback.FeedbackItem a0, boolean a1) { }
    public void onReady() { }
    public void setMuted(boolean a0) { }
    public void dispatchStatus(org.json.JSONObject a0, boolean a1) { }
    // The handler's id in the host's event dispatcher (its scene).
    public int getHandlerHash() { return System.identityHashCode(this); }
    public int getSceneId() { return getHandlerHash(); }
    // The SDK's own open step before the download dialog (in no file): it opens nothing here.
    public boolean tryHandleOpen(android.content.Context a0, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a1, java.lang.String a2) { return false; }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, boolean a1) { }
    // Binding an ad (the multi-download manager's name) sets it as the handler's ad.
    @Override
    public void bind(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, boolean a1) { setAdInfo(a0, a1); }
    public com.bytedance.sdk.openadsdk.core.fc.loader.AdDialogLoader getLoader() { return null; }
    public void handleMessage(android.os.Message a0) { }
    public void setStage(int a0) { }
    public void updateAd(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, boolean a1) { }
    public void registerListener(int a0, com.bytedance.sdk.openadsdk.core.download.event.listener.DownloadEventListener a1) { }
    public com.bytedance.sdk.openadsdk.core.fc.click.BaseClickHandler getClickItem() { return this; }
    public com.bytedance.sdk.openadsdk.core.fc.click.BaseClickHandler getClickHelper() { return this; }
    public void setAudioEnabled(boolean a0) { }
    public void setSoundEnabled(boolean a0) { }
    // The download controller's own settings and checks (no other handler names them).
    public boolean canPreload() { return false; }
    public boolean handleEvent(org.json.JSONObject a0, boolean a1) { return false; }
    public void setEnabled(boolean a0) { }
    public void setSkipConfirm(boolean a0) { }
    public void setAllowRetry(boolean a0) { }
}
