// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateHelper {
    // the ad's first info, or an empty one when the template holds none
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty()) {
            return (com.kwad.sdk.core.response.model.AdInfo) adTemplate.adInfoList.get(0);
        }
        return new com.kwad.sdk.core.response.model.AdInfo();
    }
    public static boolean containsTemplate(java.util.List templates, long creativeId, int adStyle) { return false; }
    public static void initTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public static boolean isLiveTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isNotifyStyle(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static long getTemplateId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public static int getEcpm(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public static long getPosId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public static boolean isImageAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static Object getVideoUrl(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static long getCreativeId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public static boolean isIntercepted(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) { return false; }
    public static boolean hasNativePlayEnd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean matchesRewardType(com.kwad.sdk.core.response.model.AdTemplate p0, Object p1) { return false; }
}
