// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.task.TaskQueue: only the members its callers use.
package com.bytedance.sdk.component.thread.task;

public class TaskQueue {
    public TaskQueue() { }
    public TaskQueue(java.util.concurrent.BlockingQueue a0) { }
    public java.lang.String getName() { return ""; }
    public <T> T getDelegate() { return null; }
}
