// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial;

public class CommercialReporter {
    public static void report(com.kwad.sdk.m.report.event.AdStatInfo p0) {}
}
