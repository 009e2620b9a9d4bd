// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.helper.DelayedTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.helper;

public class DelayedTask {
    public DelayedTask() { }
    public DelayedTask(java.lang.String a0) { }
    public com.bytedance.sdk.openadsdk.core.helper.DelayedTask withPriority(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.helper.DelayedTask execute(java.lang.Runnable a0) { return this; }
}
