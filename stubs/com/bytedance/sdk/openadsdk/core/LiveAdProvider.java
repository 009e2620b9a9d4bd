// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.LiveAdProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class LiveAdProvider {
    private static final LiveAdProvider sInstance = new LiveAdProvider();
    public LiveAdProvider() { }
    public static com.bytedance.sdk.openadsdk.core.LiveAdProvider getInstance() { return sInstance; }
    public <T> T getAd(java.lang.Object a0) { return null; }
}
