// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.AdUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click;

public class AdUtils {
    public AdUtils() { }
    public static void showToast(java.lang.Object a0) { }
}
