// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.AdTypeChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class AdTypeChecker {
    public AdTypeChecker() { }
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0) { return false; }
    public static boolean shouldShowSound(java.lang.Object a0) { return false; }
    public static boolean isPlayableAd(java.lang.Object a0) { return false; }
    public static boolean isPlayable(java.lang.Object a0) { return isPlayableAd(a0); }
    public static boolean isLiveAd(java.lang.Object a0) { return false; }
    public static boolean isVideoAd(java.lang.Object a0) { return false; }
    public static boolean isTargetType(java.lang.Object a0) { return false; }
    public static boolean check(java.lang.Object a0) { return false; }
}
