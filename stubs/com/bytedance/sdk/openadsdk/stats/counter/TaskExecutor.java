// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.counter.TaskExecutor: the video reporter's executor;
// no worker pool here, so a task runs on the calling thread and a delayed one on the main thread after its delay.
package com.bytedance.sdk.openadsdk.stats.counter;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private static final TaskExecutor sInstance = new TaskExecutor();
    public TaskExecutor() { }
    public static com.bytedance.sdk.openadsdk.stats.counter.TaskExecutor getInstance() { return sInstance; }
    public com.bytedance.sdk.openadsdk.stats.counter.TaskExecutor execute(java.lang.Runnable a0) {
        if (a0 != null) a0.run();
        return this;
    }
    public boolean executeDelayed(java.lang.Runnable a0, long a1) {
        return a0 != null && new Handler(Looper.getMainLooper()).postDelayed(a0, a1);
    }
}
