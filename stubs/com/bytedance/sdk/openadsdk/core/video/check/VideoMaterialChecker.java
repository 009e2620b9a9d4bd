// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.video.check.VideoMaterialChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.check;

public class VideoMaterialChecker {
    public VideoMaterialChecker() { }
    public static boolean isReady(java.lang.Object a0) { return false; }
}
