// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.report;

public class ReportManager {
    public static void report(com.kwad.sdk.core.report.ReportEvent2 p0, boolean p1) {}
    public static void report(com.kwad.sdk.core.report.ReportEvent2 p0) {}
}
