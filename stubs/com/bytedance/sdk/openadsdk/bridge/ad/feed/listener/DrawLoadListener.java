// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.ad.feed.listener.DrawLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.feed.listener;

public class DrawLoadListener extends com.bytedance.sdk.openadsdk.core.listener.PreloadParams {
    public DrawLoadListener() { }
    public void onLoaded(java.util.ArrayList a0) { }
    public void onError(int a0, java.lang.Object a1) { }
}
