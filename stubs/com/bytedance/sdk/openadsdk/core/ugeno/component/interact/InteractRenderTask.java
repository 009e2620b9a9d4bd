// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractRenderTask {
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask adWrapper;
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask component;
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask eventReporter;
    public java.lang.Object group;
    public java.lang.Object shown;
    public java.lang.Object view;
    public InteractRenderTask() { }
    private android.view.View contentView;
    public void setContentView(android.view.View a0) { contentView = a0; }
    public android.view.View getContentView() { return contentView; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask getExpressView() { return this; }
    public <T> T getTouchHelper() { return null; }
    public void showContentView() { }
    public <T> T getInteractType() { return null; }
    public <T> T getTemplateRoot() { return null; }
    public void onRenderFailed(java.lang.Object a0) { }
    public void reportEvent(boolean a0, java.util.HashMap a1) { }
    public void attachInteractView(java.lang.Object a0, java.lang.Object a1, android.view.View a2, java.lang.Object a3, boolean a4, java.lang.Object a5, java.lang.Object a6) { }
}
