// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.ad.feed.listener.NativeLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.feed.listener;

public class NativeLoadListener extends com.bytedance.sdk.openadsdk.core.listener.PreloadParams {
    public NativeLoadListener() { }
    public void onLoaded(java.util.ArrayList a0) { }
    public void onError(int a0, java.lang.Object a1) { }
}
