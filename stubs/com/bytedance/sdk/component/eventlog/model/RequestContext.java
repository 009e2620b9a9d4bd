// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.model.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.eventlog.model;

public class RequestContext {
    public RequestContext() { }
    public boolean getPolicy() { return false; }
    public java.lang.String getName() { return ""; }
    public void logWarn(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { }
    public void recordResponse(java.util.List a0) { }
}
