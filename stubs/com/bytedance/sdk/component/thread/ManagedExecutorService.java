// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.ManagedExecutorService: only the members its callers use.
package com.bytedance.sdk.component.thread;

public interface ManagedExecutorService {
    void allowCoreThreadTimeOut(boolean a0);
    boolean allowsCoreThreadTimeOut();
    boolean awaitTermination(long a0, java.util.concurrent.TimeUnit a1) throws java.lang.InterruptedException;
    void execute(java.lang.Runnable a0);
    int getActiveCount();
    long getCompletedTaskCount();
    int getCorePoolSize();
    long getKeepAliveTime(java.util.concurrent.TimeUnit a0);
    int getLargestPoolSize();
    int getMaximumPoolSize();
    int getPoolSize();
    java.util.concurrent.BlockingQueue<java.lang.Runnable> getQueue();
    java.util.concurrent.RejectedExecutionHandler getRejectedExecutionHandler();
    long getTaskCount();
    java.util.concurrent.ThreadFactory getThreadFactory();
    boolean isShutdown();
    boolean isTerminated();
    boolean isTerminating();
    int prestartAllCoreThreads();
    boolean prestartCoreThread();
    void purge();
    boolean remove(java.lang.Runnable a0);
    void setCorePoolSize(int a0);
    void setKeepAliveTime(long a0, java.util.concurrent.TimeUnit a1);
    void setMaximumPoolSize(int a0);
    void setRejectedExecutionHandler(java.util.concurrent.RejectedExecutionHandler a0);
    void setThreadFactory(java.util.concurrent.ThreadFactory a0);
    void shutdown();
    java.util.List<java.lang.Runnable> shutdownNow();
    default java.util.concurrent.Future<?> submit(java.lang.Runnable a0) { return null; }
    default <T> java.util.concurrent.Future<T> submit(java.lang.Runnable a0, T a1) { return null; }
    default <T> java.util.concurrent.Future<T> submit(java.util.concurrent.Callable<T> a0) { return null; }
}
