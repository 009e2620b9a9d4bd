// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.HttpClient: only the members its callers use.
package com.bytedance.sdk.component.net.core;

public class HttpClient {
    public com.bytedance.sdk.component.net.core.HttpClient newCall(com.bytedance.sdk.component.net.core.Request a0) { return this; }
    public com.bytedance.sdk.component.net.core.Response execute() { return null; }
}
