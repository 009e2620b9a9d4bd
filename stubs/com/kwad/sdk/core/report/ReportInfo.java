// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.report;

public class ReportInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String reportTag;
}
