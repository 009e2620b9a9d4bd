// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.AdUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.click;

public class AdUtils {
    public AdUtils() { }
    // The ad's identifier, as the ad holds it.
    public static String getIdentifier(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return ad == null ? null : ad.getIdentifier(); }
}
