// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class NetworkResponse {
    public long startTime;
    public Object sendDuration;
    public Object responseTime;
    public long headerTime;
    public Object bodyTime;
    public Object receiveDuration;
    public long finishDuration;
    public Object status;
    public Object primaryLatency;
    public Object backupLatency;
    public Object bestLatency;
    public long totalTime;
    public long waitTime;
    public int httpCode;
    public int result;
    public String url;
    public Object host;
    public String tag;
    public String sessionId;
    public String localIp;
    public Object errorMsg;
    public Object hasError;
    public int errorFlag;
}
