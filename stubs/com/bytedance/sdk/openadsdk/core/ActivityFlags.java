// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ActivityFlags: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ActivityFlags {
    private static final ActivityFlags sInstance = new ActivityFlags();
    public static java.lang.Object enabled;
    public static com.bytedance.sdk.openadsdk.core.ActivityFlags hasJumped;
    public static int initElapsedTime;
    public static com.bytedance.sdk.openadsdk.core.ActivityFlags initFlag;
    public static com.bytedance.sdk.openadsdk.core.ActivityFlags initialized;
    public static boolean skipFlag;
    public static int startElapsedRealtime;
    public ActivityFlags() { }
    public static com.bytedance.sdk.openadsdk.core.ActivityFlags getMainHandler() { return sInstance; }
    public static void resetFlags() { }
    public static void clearFlags() { }
    public static com.bytedance.sdk.openadsdk.core.ActivityFlags getHandler() { return sInstance; }
    public <T> T post(java.lang.Runnable a0) { return null; }
    public boolean get() { return false; }
    public void set(boolean a0) { }
    public <T> T postDelayed(java.lang.Runnable a0, long a1) { return null; }
    public <T> T postDelayed(java.lang.Runnable a0, int a1) { return null; }
    public <T> T post(com.bytedance.sdk.component.thread.NamedTask a0) { return null; }
}
