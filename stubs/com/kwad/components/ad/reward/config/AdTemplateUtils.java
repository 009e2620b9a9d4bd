// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.config;

public class AdTemplateUtils {
    public static int getRewardCount() { return 0; }
    public static boolean isInterceptEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isDownloadGuideEnabled() { return false; }
    public static int getDownloadGuideLimit() { return 0; }
    public static int getRewardWaitSeconds() { return 0; }
    public static long getCouponShowDuration() { return 0; }
    public static boolean isCouponEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static Object getRewardType(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
}
