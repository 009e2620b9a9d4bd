// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.adlog.report;

public class AdLogDetailInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public String detail;
    public int code;
    public int limit;
    public int retryCount;
    public static Object create() { return null; }
    public Object setRetryFlag(int p0) { return null; }
}
