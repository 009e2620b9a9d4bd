// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// Its events go to the same queue as CommercialReporter's.
package com.kwad.sdk.commercial;

public class CommercialLogger {
    public static void report(CommercialEventBuilder event) {
        CommercialReporter.report(event);
    }
}
