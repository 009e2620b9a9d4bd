// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dislike.util.DensityHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike.util;

public class DensityHelper {
    private static final DensityHelper sInstance = new DensityHelper();
    public DensityHelper() { }
    public static com.bytedance.sdk.openadsdk.core.dislike.util.DensityHelper getInstance() { return sInstance; }
    public <T> T dpToPx(android.content.Context a0, float a1) { return null; }
}
