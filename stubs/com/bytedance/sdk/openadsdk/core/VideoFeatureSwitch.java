// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.VideoFeatureSwitch: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class VideoFeatureSwitch {
    public VideoFeatureSwitch() { }
    public static boolean isEnabled() { return false; }
}
