// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class RequestContext {
    public RequestContext() { }
    public <T> T getKey() { return null; }
    public com.bytedance.sdk.component.eventlog.api.CachePolicy getPolicy() { return null; }
    public com.bytedance.sdk.component.eventlog.api.RequestContext getDbProvider() { return this; }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.component.eventlog.api.RequestContext getDataCodec() { return this; }
    public com.bytedance.sdk.component.eventlog.api.RequestContext getCipher() { return this; }
    public com.bytedance.sdk.component.eventlog.api.RequestContext getTableNames() { return this; }
    public <T> T toJson(com.bytedance.sdk.component.network.config.RequestContext a0) { return null; }
    public <T> T getDatabase(java.lang.Object a0) { return null; }
    public java.lang.String encode(java.lang.String a0) { return ""; }
    public <T> T decrypt(java.lang.String a0) { return null; }
    public java.lang.String eventTable() { return ""; }
    public java.lang.String reportTable() { return ""; }
}
