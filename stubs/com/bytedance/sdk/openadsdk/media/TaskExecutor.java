// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.TaskExecutor: only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class TaskExecutor {
    private static final TaskExecutor sInstance = new TaskExecutor();
    public TaskExecutor() { }
    // execute/runOnUiThread run a task on the main thread (at once when already there): its callers show toasts and views.
    private static android.os.Handler mainHandler;
    public static com.bytedance.sdk.openadsdk.media.TaskExecutor execute(java.lang.Runnable a0) {
        if (a0 == null) return sInstance;
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            a0.run();
        } else {
            synchronized (TaskExecutor.class) {
                if (mainHandler == null) mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
            }
            mainHandler.post(a0);
        }
        return sInstance;
    }
    public static boolean shouldRunAsync() { return false; }
    public static <T> T post(java.lang.Runnable a0) { return null; }
    public static void runOnUiThread(java.lang.Runnable a0) { execute(a0); }
    public static boolean isAsyncEnabled() { return false; }
    public static boolean isAsync() { return false; }
    public static <T> T runAsync(java.lang.Runnable a0) { return null; }
    // submit/post run the task on one background thread (the SDK's pool).
    private static final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tt-task"); t.setDaemon(true); return t; });
    @SuppressWarnings("unchecked")
    public static <T> T submit(java.lang.Runnable a0) { return (T) worker.submit(a0); }
    public static boolean isEnabled() { return false; }
    public static <T> T submit(com.bytedance.sdk.component.thread.NamedTask a0) { return submit((java.lang.Runnable) a0); }
    public static <T> T post(com.bytedance.sdk.component.thread.NamedTask a0) { return submit((java.lang.Runnable) a0); }
    public static com.bytedance.sdk.openadsdk.media.TaskExecutor execute(com.bytedance.sdk.component.thread.NamedTask a0) { return sInstance; }
}
