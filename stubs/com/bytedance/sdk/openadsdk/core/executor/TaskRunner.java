// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.executor.TaskRunner: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.executor;

public class TaskRunner {
    public TaskRunner() { }
    public TaskRunner(java.lang.String a0) { }
    public <T> T withPriority(int a0) { return null; }
}
