// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// The timings of one request on top of its record (RequestReporter hands it on as a RequestInfo).
package com.kwad.sdk.core.network;

public class NetworkResponse extends RequestInfo {
    public long startTime = -1;
    public long sendDuration = -1;
    public long responseTime = -1;
    public long headerTime = -1;
    public long bodyTime = -1;
    public long receiveDuration = -1;
    public long finishDuration = -1;
    public int status;
    public int primaryLatency;
    public int backupLatency;
    public int bestLatency;
    public long totalTime = -1;
    public long waitTime = -1;
    public int result;
    public String sessionId;
    public String localIp;
    public int errorFlag;
}
