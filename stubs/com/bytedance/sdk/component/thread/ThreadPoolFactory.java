// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.ThreadPoolFactory: only the members its callers use.
package com.bytedance.sdk.component.thread;

public class ThreadPoolFactory {
    public ThreadPoolFactory() { }
    public static java.util.concurrent.ScheduledExecutorService newScheduledPool(int a0, java.util.concurrent.ThreadFactory a1) { return java.util.concurrent.Executors.newScheduledThreadPool(a0, a1); }
}
