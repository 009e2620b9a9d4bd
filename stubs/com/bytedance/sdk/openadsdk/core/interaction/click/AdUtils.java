// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.click.AdUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click;

public class AdUtils {
    public AdUtils() { }
    public static void showToast(java.lang.Object a0) { }
    /** The click info a page hands its web bridge: an enabled click, as the bottom bar's click reports it. */
    public static com.bytedance.sdk.openadsdk.core.settings.AdClickInfo buildClickInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) {
        com.bytedance.sdk.openadsdk.core.settings.AdClickInfo info = new com.bytedance.sdk.openadsdk.core.settings.AdClickInfo();
        info.setEnabled(true);
        return info;
    }
}
