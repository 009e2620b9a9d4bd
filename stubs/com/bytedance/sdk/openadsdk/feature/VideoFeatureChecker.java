// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.feature.VideoFeatureChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.feature;

public class VideoFeatureChecker {
    public VideoFeatureChecker() { }
    public static boolean isEnabled(java.lang.Object a0) { return false; }
    public static boolean isExcluded(java.lang.Object a0) { return false; }
}
