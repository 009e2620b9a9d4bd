// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.request.FetchRequest: only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class FetchRequest {
    public void setUrl(java.lang.String a0) { }
    public void initPaths(java.lang.String a0, java.lang.String a1) { }
    public <T> T fetch(com.bytedance.sdk.component.net.callback.ResponseCallback a0) { return null; }
}
