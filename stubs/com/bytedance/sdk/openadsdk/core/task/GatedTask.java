// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.task.GatedTask: a named task that the SDK's
// task gate runs with a priority, or skips (then its skip action runs). No gate holds tasks back here: a task runs on
// the SDK's pool.
package com.bytedance.sdk.openadsdk.core.task;

public class GatedTask {
    private final String name;
    private int priority;
    private Runnable onSkip;
    public GatedTask() { this(""); }
    public GatedTask(String name) { this.name = name; }
    public GatedTask setPriority(int priority) { this.priority = priority; return this; }
    public GatedTask setOnSkip(Runnable onSkip) { this.onSkip = onSkip; return this; }
    public void execute(final Runnable task) {
        com.bytedance.sdk.component.thread.MonitoredThread.getExecutorService().execute(task);
    }
}
