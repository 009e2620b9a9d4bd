// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class MarketUtils {
    public static boolean openMarket(android.content.Context p0, String p1, com.kwad.sdk.core.response.model.AdTemplate p2) { return false; }
    public static boolean startDirectDownload(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return false; }
}
