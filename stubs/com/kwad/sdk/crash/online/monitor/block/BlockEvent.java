// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent extends com.kwad.sdk.core.response.base.JsonParseable {
    public static class StackSample extends com.kwad.sdk.core.response.base.JsonParseable {
        public long startTime;
        public int repeatCount;
        public boolean merged;
        public String stackTrace;
        public long endTime;
    }
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.ArrayList stackTraceSample;
}
