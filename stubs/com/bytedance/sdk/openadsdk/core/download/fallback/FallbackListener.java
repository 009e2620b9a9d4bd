// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.fallback.FallbackListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.fallback;

public class FallbackListener {
    public FallbackListener() { }
    public void setHandled(boolean a0) { }
    public void onFallback(java.lang.Object a0, boolean a1) { }
}
