// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.client.call.BuilderCall: only the members its callers use.
package com.bytedance.sdk.component.net.http.client.call;

public class BuilderCall extends com.bytedance.sdk.component.net.http.HttpClient {
    public BuilderCall() { }
    public BuilderCall(com.bytedance.sdk.component.net.http.HttpClient.Builder a0) { }
}
