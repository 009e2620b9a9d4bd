// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.callback.ResponseCallback: only the members its callers use.
package com.bytedance.sdk.component.fetch.callback;

public class ResponseCallback {
    public ResponseCallback() { }
    public void onResponse(com.bytedance.sdk.component.fetch.BaseLoader a0, com.bytedance.sdk.component.client.HttpResponse a1) { }
    public void onFailure(com.bytedance.sdk.component.fetch.BaseLoader a0, java.io.IOException a1) { }
}
