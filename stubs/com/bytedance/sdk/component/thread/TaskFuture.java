// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.TaskFuture: a FutureTask over the task it is
// given (its priority and kind numbers are taken and not used here); only the members its callers use.
package com.bytedance.sdk.component.thread;

public class TaskFuture<V> extends java.util.concurrent.FutureTask<V> {
    public TaskFuture(java.util.concurrent.Callable<V> task, int priority, int kind) {
        super(task);
    }
}
