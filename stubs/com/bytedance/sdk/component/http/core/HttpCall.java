// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.HttpCall: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpCall {
    public HttpCall() { }
    public com.bytedance.sdk.component.http.core.HttpCall request() { return this; }
    public com.bytedance.sdk.component.http.core.HttpCall url() { return this; }
}
