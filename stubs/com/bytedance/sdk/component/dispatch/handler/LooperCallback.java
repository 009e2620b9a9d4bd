// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.dispatch.handler.LooperCallback: only the members its callers use.
package com.bytedance.sdk.component.dispatch.handler;

public class LooperCallback extends com.bytedance.sdk.component.event.model.CachePolicy {
    public com.bytedance.sdk.component.dispatch.handler.LooperCallback requestContext;
    public com.bytedance.sdk.component.dispatch.handler.LooperCallback taskManager;
    public LooperCallback(com.bytedance.sdk.component.event.model.RequestContext a0) { }
    public void start() { }
    public <T> T getWorkLooper() { return null; }
    public com.bytedance.sdk.component.dispatch.handler.LooperCallback getPolicy() { return this; }
    public android.content.Context getContext() { return null; }
    public void setHandler(android.os.Handler a0) { }
    public boolean isRunning() { return false; }
    public boolean isSuspended() { return false; }
    public <T> T describeRequest(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { return null; }
    public boolean canReport(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { return false; }
    public void logWarn(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
    public void reportEachEvent(com.bytedance.sdk.component.eventlog.model.RequestContext a0) { }
    public boolean isPaused() { return false; }
    public void onLooperReady() { }
    public boolean isEnabled(java.lang.Object a0) { return false; }
    public boolean isEnabled() { return false; }
}
