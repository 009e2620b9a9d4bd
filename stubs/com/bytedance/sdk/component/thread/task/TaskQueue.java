// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.task.TaskQueue: only the members its callers use.
// A pool's work queue named after the queue it was made from; it holds that queue as its delegate.
package com.bytedance.sdk.component.thread.task;

public class TaskQueue extends java.util.concurrent.LinkedBlockingQueue<java.lang.Runnable> {
    private java.util.concurrent.BlockingQueue<java.lang.Runnable> delegate;
    public TaskQueue() { }
    public TaskQueue(java.util.concurrent.BlockingQueue<java.lang.Runnable> a0) { delegate = a0; }
    public java.lang.String getName() { return delegate == null ? "" : delegate.getClass().getSimpleName(); }
    @SuppressWarnings("unchecked") public <T> T getDelegate() { return (T) delegate; }
}
