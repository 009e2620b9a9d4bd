// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ThreadPool: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ThreadPool extends android.os.Handler {
    private static final ThreadPool sInstance = new ThreadPool();
    public ThreadPool() { }
    public static com.bytedance.sdk.component.utils.ThreadPool getInstance() { return sInstance; }
    public static com.bytedance.sdk.component.utils.ThreadPool getHandler() { return sInstance; }
    public static <T> T getAsyncHandler() { return null; }
    public static com.bytedance.sdk.component.utils.ThreadPool getMainHandler() { return sInstance; }
    public static com.bytedance.sdk.component.utils.ThreadPool getWorkHandler() { return sInstance; }
    public static com.bytedance.sdk.component.utils.ThreadPool getBackgroundHandler() { return sInstance; }
    public static com.bytedance.sdk.component.utils.ThreadPool getDefaultHandler() { return sInstance; }
    public static com.bytedance.sdk.component.utils.ThreadPool getIoHandler() { return sInstance; }
    public static com.bytedance.sdk.component.utils.ThreadPool getWorkerHandler() { return sInstance; }
}
