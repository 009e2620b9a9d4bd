// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.load.AdLoadListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.load;

public class AdLoadListener {
    public AdLoadListener() { }
    public void onResult(boolean success, java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdInfo2> list, boolean isVideo) { }
}
