// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.AdContext: only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class AdContext {
    public static boolean isNewRenderMode() { return false; }
    public static android.content.Context getContext() { return null; }
    public static boolean isFeatureEnabled() { return false; }
    public static int getLayoutMode() { return 0; }
    public static boolean isCompatMode() { return false; }
    public static boolean isEnabled() { return false; }
}
