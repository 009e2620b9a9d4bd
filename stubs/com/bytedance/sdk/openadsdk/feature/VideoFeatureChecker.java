// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.feature.VideoFeatureChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.feature;

public class VideoFeatureChecker {
    public VideoFeatureChecker() { }
    public static boolean isEnabled(com.bytedance.sdk.openadsdk.core.settings.AdModel a0) { return false; }
    public static boolean isExcluded(com.bytedance.sdk.openadsdk.core.settings.AdModel a0) { return false; }
}
