// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.counter.TaskExecutor: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.counter;

public class TaskExecutor {
    private static final TaskExecutor sInstance = new TaskExecutor();
    public TaskExecutor() { }
    public static com.bytedance.sdk.openadsdk.stats.counter.TaskExecutor getInstance() { return sInstance; }
    public com.bytedance.sdk.openadsdk.stats.counter.TaskExecutor execute(java.lang.Runnable a0) { return this; }
    public <T> T executeDelayed(java.lang.Runnable a0, long a1) { return null; }
}
