// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.report2;

public class CommercialReporter {
    public static void reportLoadFinished(com.kwad.sdk.core.response.model.AdTemplate p0, Object p1, Object p2) {}
    public static void reportLoadError(com.kwad.sdk.core.response.model.AdTemplate p0, Object p1, Object p2, int p3, String p4) {}
    public static void reportLoadStart(com.kwad.sdk.core.response.model.AdTemplate p0, Object p1, Object p2) {}
}
