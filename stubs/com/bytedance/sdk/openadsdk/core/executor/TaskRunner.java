// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.executor.TaskRunner: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.executor;

public class TaskRunner {
    public TaskRunner() { this(null); }
    private final java.lang.String name;
    private int priority = 5;
    public TaskRunner(java.lang.String a0) { name = a0; }
    public TaskRunner withPriority(int a0) { priority = a0; return this; }
    public void execute(java.lang.Runnable task) {
        java.lang.Thread t = new java.lang.Thread(task, name == null ? "task" : name);
        t.setPriority(java.lang.Math.max(java.lang.Thread.MIN_PRIORITY, java.lang.Math.min(java.lang.Thread.MAX_PRIORITY, priority)));
        t.start();
    }
}
