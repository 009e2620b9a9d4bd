// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.callback.AdListListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.callback;

public class AdListListener {
    public void onRelease() { }
    public AdListListener() { }
    public void onResult(boolean success, java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdInfo2> ads, boolean cached) { }
}
