// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.callback.AdListListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.callback;

public class AdListListener {
    public void onRelease() { }
    public AdListListener() { }
}
