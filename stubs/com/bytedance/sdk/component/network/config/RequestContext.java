// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.config.RequestContext: only the members its callers use.
package com.bytedance.sdk.component.network.config;

public class RequestContext {
    public RequestContext() { }
    public <T> T getRequestStatus() { return null; }
    public com.bytedance.sdk.component.network.config.CachePolicy getCachePolicy() { return null; }
}
