// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.adinfo;

public class LiveAdHelper {
    public static boolean isTkPlayEndEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isTemplateEndEnabled(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isPortraitCardEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isTkImageAd(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    // no live photo data comes with an ad here: an empty base info
    public static com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo getAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return new com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo(); }
    public static boolean isLiveAd(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isLiveAd(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static Object getCacheKey(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object getCacheValue(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static CharSequence getLiveStreamInfo(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    // the TK template engine is not rebuilt here, so an ad has no TK template
    public static String getTkTemplateId(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate getMatrixTemplate(Object p0) { return null; }
    public static Object getTemplateId(Object p0) { return null; }
    public static Object getPlayEndUrl(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static String getTemplateIdBase(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static String getTemplateIdVariant(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static String getTemplateIdCard(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static boolean isAutoCloseEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
