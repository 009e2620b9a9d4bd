// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DimenUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DimenUtils {
    public static <T> T dpToPx(android.content.Context a0, float a1) { return null; }
}
