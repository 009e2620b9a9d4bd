// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.MonitoredThread: only the members its callers use.
package com.bytedance.sdk.component.thread;

public class MonitoredThread implements java.util.concurrent.Executor {
    private static final MonitoredThread sInstance = new MonitoredThread();
    public static int maxThreads = java.lang.Integer.MAX_VALUE;
    public static int processorCount = java.lang.Runtime.getRuntime().availableProcessors();
    public MonitoredThread() { }
    @Override
    public void execute(java.lang.Runnable task) { POOL.execute(task); }
    public void shutdown() { }
    public java.util.List shutdownNow() { return null; }
    public boolean isShutdown() { return false; }
    public boolean isTerminated() { return false; }
    public static com.bytedance.sdk.component.thread.MonitoredThread getExecutor() { return sInstance; }
    public static void setEnabled(boolean a0) { }
    private static final java.util.concurrent.ExecutorService POOL = java.util.concurrent.Executors.newCachedThreadPool();
    public static void submit(com.bytedance.sdk.component.thread.NamedTask a0) { POOL.execute(a0); }
    public static void execute(com.bytedance.sdk.component.thread.NamedTask a0) { POOL.execute(a0); }
    // Runs the task on the pool (the priority is the pool's own concern).
    public static void setPriority(com.bytedance.sdk.component.thread.NamedTask a0, int priority) { POOL.execute(a0); }
    public static java.util.concurrent.ExecutorService getExecutorService() { return POOL; }
    public static <T> T getCount() { return null; }
    public static boolean isEnabled() { return false; }
    public static void setOverloaded(boolean a0) { }
    public static boolean isMonitorEnabled() { return false; }
    public static <T> T schedule(com.bytedance.sdk.component.thread.NamedTask a0, int a1) { return null; }
    public static void schedule(com.bytedance.sdk.component.thread.NamedTask a0) { POOL.execute(a0); }
    public static void submit(com.bytedance.sdk.component.thread.NamedTask a0, int a1) { POOL.execute(a0); }
    public static void execute(com.bytedance.sdk.component.thread.NamedTask a0, int a1) { POOL.execute(a0); }
}
