// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.task.TaskFactory: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api.task;

public class TaskFactory {
    public TaskFactory() { }
}
