// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.model.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class RequestContext {
    public RequestContext() { }
    public com.bytedance.sdk.component.event.model.RequestContext getConfig() { return this; }
    public void logDebug(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
}
