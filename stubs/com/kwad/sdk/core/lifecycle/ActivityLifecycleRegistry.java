// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleRegistry {
    public static void init() {}
    public static void register(com.kwad.sdk.core.lifecycle.ActivityLifecycleListener p0) {}
    public static void unregister(com.kwad.sdk.core.lifecycle.ActivityLifecycleListener p0) {}
    public static boolean isAppOnForeground() { return false; }
    private static final ActivityLifecycleRegistry INSTANCE = new ActivityLifecycleRegistry();
    public static ActivityLifecycleRegistry getInstance() { return INSTANCE; }
    // init() takes no application, so no activity is tracked here
    public android.app.Application getApplication() { return null; }
    public android.app.Activity getCurrentActivity() { return null; }
    public static void registerListener(com.kwad.sdk.core.lifecycle.ActivityLifecycleListener p0) {}
    public static void unregisterListener(com.kwad.sdk.core.lifecycle.ActivityLifecycleListener p0) {}
    public static void register(com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter p0) {}
}
