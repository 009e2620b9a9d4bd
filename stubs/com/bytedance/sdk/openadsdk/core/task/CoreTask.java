// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.task.CoreTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class CoreTask {
    public CoreTask() { }
    public CoreTask(java.lang.String a0) { }
    public com.bytedance.sdk.openadsdk.core.task.CoreTask setPriority(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.task.CoreTask execute(java.lang.Runnable a0) { return this; }
}
