// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.uv: runs the SDK's named tasks on a background
// thread; only the members its callers use.
package com.bytedance.sdk.component.thread;

public class uv {
    private static final java.util.concurrent.ExecutorService POOL = java.util.concurrent.Executors.newCachedThreadPool();
    public static void s(Runnable task) { POOL.execute(task); }
}
