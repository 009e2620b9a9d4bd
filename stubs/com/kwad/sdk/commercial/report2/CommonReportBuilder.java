// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.report2;

public class CommonReportBuilder extends com.kwad.sdk.core.response.base.JsonParseable {
    public static Object create() { return null; }
    public int status;
    public int code;
    public String url;
    public String message;
    public String extra;
}
