// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.task.GatedTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.task;

public class GatedTask {
    public GatedTask() { }
    public GatedTask(java.lang.String a0) { }
    public com.bytedance.sdk.openadsdk.core.task.GatedTask setPriority(int a0) { return this; }
    public <T> T setOnSkip(java.lang.Runnable a0) { return null; }
}
