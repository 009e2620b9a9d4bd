// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.task.TaskGate: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class TaskGate {
    public TaskGate() { }
    public static boolean isEnabled() { return false; }
}
