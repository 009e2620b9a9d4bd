// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.preload.PreloadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.preload;

public class PreloadListener {
    public PreloadListener() { }
    public void onFailed() { }
    public void onSkipped() { }
    public void onResult(boolean a0, long a1) { }
}
