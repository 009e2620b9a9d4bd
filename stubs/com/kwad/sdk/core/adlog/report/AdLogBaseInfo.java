// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.adlog.report;

public class AdLogBaseInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public int code;
    public int retryCount;
    public int type;
    public String message;
    public int reportCount;
    public int queueSize;
    public long timestamp;
    public boolean enabled;
    public static Object create() { return null; }
    public Object setReportType(Object p0) { return null; }
}
