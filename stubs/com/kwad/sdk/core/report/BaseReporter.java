// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.report;

public class BaseReporter {
    public BaseReporter() {}
    public BaseReporter(android.content.Context p0, String p1, int p2, String p3) {}
}
