// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.adlog;

public class AdLogReporter {
    public static class AdLogResult extends com.kwad.sdk.core.response.base.JsonParseable {
        public int code;
        public String msg;
    }
    public static void reportRewardVerify(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
    public static void reportMarketResult(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, int p2) {}
    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) {}
    public static void reportDialogCancel(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) {}
    public static void reportDialogShow(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) {}
    public static void reportExtEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, org.json.JSONObject p2) {}
    public static void reportDeepLinkSuccess(com.kwad.sdk.core.response.model.AdTemplate p0, String p1, int p2, Object p3) {}
    public static void reportDeepLinkFailure(com.kwad.sdk.core.response.model.AdTemplate p0, String p1, int p2, Object p3) {}
    public static void reportInterceptSuccess(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
    public static void reportInterceptFailure(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) {}
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, Object p2) {}
    public static void reportBackPressed(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public static void reportTipsClose(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public static void reportActionType(Object p0, int p1, Object p2) {}
    public static void reportAdLog(Object p0, Object p1, org.json.JSONObject p2) {}
    public static void reportVideoEnd(com.kwad.sdk.core.response.model.AdTemplate p0, Object p1) {}
    public static void reportCustomAction(com.kwad.sdk.core.response.model.AdTemplate p0, Object p1, Object p2) {}
    public static void reportElementShow(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, Object p2) {}
    public static void reportShow(Object p0, int p1, Object p2) {}
    public static void reportClick(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int itemId) {}
    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, Object p2) {}
}
