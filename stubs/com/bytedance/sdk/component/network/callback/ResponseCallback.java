// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.callback.ResponseCallback: only the members its callers use.
package com.bytedance.sdk.component.network.callback;

public class ResponseCallback {
    public ResponseCallback() { }
}
