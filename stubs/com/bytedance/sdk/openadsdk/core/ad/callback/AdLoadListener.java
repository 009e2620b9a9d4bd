// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.callback;

public class AdLoadListener {
    public AdLoadListener() { }
    public com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadListener getCallback() { return this; }
}
