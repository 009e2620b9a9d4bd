// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.callback.ad.load.AdResponseCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.callback.ad.load;

public class AdResponseCallback {
    public AdResponseCallback() { }
    public AdResponseCallback(java.lang.Object a0) { }
}
