// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.fallback.RejectPolicy: only the members its callers use.
package com.bytedance.sdk.component.thread.fallback;

public class RejectPolicy implements java.util.concurrent.RejectedExecutionHandler {
    public static final RejectPolicy INSTANCE = new RejectPolicy();

    /** A task the pool can't take runs on a thread of its own. */
    @Override
    public void rejectedExecution(java.lang.Runnable task, java.util.concurrent.ThreadPoolExecutor executor) {
        new java.lang.Thread(task).start();
    }
}
