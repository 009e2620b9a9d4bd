// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.callback.CloseCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.callback;

public class CloseCallback {
    public CloseCallback() { }
    public void onClose() { }
}
