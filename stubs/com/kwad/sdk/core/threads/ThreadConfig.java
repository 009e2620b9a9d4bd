// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.threads;

public class ThreadConfig {
    public String poolName;
    public int coreSize;
    public int maxSize;
    public int queueSize;
    public int threshold;
    public long keepAliveTime;
    public long delay;
    public long interval;
    public int reportCount;
    public long duration;
    public int level;
}
