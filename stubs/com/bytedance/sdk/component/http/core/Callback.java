// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Callback: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Callback {
    public Callback() { }
    public void onFailure(com.bytedance.sdk.component.http.core.Call a0, java.io.IOException a1) { }
    public void onResponse(com.bytedance.sdk.component.http.core.Call a0, com.bytedance.sdk.component.http.core.Response a1) throws java.io.IOException { }
}
