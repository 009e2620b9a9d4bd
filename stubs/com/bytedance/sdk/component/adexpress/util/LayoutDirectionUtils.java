// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.util.LayoutDirectionUtils: only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

public class LayoutDirectionUtils {
    public static boolean isRtl(android.content.Context a0) { return false; }
}
