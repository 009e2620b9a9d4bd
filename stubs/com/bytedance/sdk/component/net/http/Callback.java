// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.Callback: only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class Callback {
    public Callback() { }
    public void onFailure(com.bytedance.sdk.component.net.http.Call a0, java.io.IOException a1) { }
    public void onResponse(com.bytedance.sdk.component.net.http.Call a0, com.bytedance.sdk.component.net.http.Response a1) throws java.io.IOException { }
}
