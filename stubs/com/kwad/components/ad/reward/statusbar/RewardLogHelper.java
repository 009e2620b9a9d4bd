// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.statusbar;

public class RewardLogHelper {
    public static void reportAdClick(com.kwad.sdk.core.response.model.AdTemplate p0, String p1, Object p2, Object p3, org.json.JSONObject p4) {}
    public static void report(com.kwad.sdk.core.response.model.AdTemplate p0, String p1, String p2, Object p3, Object p4) {}
    public static void logRewardAction(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, Object p2, Object p3) {}
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate p0, Object p1, Object p2, Object p3, org.json.JSONObject p4) {}
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate p0, String p1, String p2, Object p3, org.json.JSONObject p4) {}
}
