// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.task.TaskTracker: only the members its callers use.
package com.bytedance.sdk.component.thread.task;

public class TaskTracker {
    public TaskTracker() { }
}
