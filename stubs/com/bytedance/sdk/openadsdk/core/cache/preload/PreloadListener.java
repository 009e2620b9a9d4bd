// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.preload.PreloadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.preload;

public class PreloadListener {
    public PreloadListener() { }
    public void onSkip() { }
    public void onFinish(boolean a0, long a1) { }
    public void onCached() { }
}
