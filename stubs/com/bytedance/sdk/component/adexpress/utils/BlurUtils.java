// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.utils.BlurUtils: only the members its callers use.
package com.bytedance.sdk.component.adexpress.utils;

public class BlurUtils {
    public static android.graphics.Bitmap blur(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, android.graphics.Bitmap a1, int a2) { return null; }
}
