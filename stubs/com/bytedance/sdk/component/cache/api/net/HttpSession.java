// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.api.net.HttpSession: only the members its callers use.
package com.bytedance.sdk.component.cache.api.net;

public class HttpSession extends com.bytedance.sdk.component.cache.api.net.NetworkResult {
    public <T> T setHeader(java.lang.String a0, java.lang.String a1) { return null; }
    public void setBody(java.lang.String a0) { }
    public com.bytedance.sdk.component.cache.api.net.HttpSession execute() { return this; }
}
