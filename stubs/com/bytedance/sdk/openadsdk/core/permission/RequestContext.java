// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.permission.RequestContext: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.permission;

public class RequestContext {
    public RequestContext() { }
}
