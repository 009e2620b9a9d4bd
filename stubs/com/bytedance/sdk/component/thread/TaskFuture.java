// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.TaskFuture: only the members its callers use.
package com.bytedance.sdk.component.thread;

public class TaskFuture<P0> {
    public TaskFuture() { }
    public void run() { }
    public <T> T get(long a0, java.util.concurrent.TimeUnit a1) { return null; }
    public <T> T get(int a0, java.util.concurrent.TimeUnit a1) { return null; }
}
