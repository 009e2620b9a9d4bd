// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.report;

public class ReportEvent extends com.kwad.sdk.core.response.base.JsonParseable {
    public long llsid;
    public long creativeId;
    public int score;
    public int rank;
    public String source;
}
