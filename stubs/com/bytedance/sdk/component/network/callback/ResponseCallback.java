// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.callback.ResponseCallback: only the members its callers use.
package com.bytedance.sdk.component.network.callback;

public class ResponseCallback {
    public ResponseCallback() { }
    public void onFailure(com.bytedance.sdk.component.fetch.BaseLoader a0, java.io.IOException a1) { }
    public void onResponse(com.bytedance.sdk.component.fetch.BaseLoader a0, com.bytedance.sdk.component.client.HttpResponse a1) { }
}
