// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ActivityLauncher: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ActivityLauncher {
    public ActivityLauncher() { }
    public static <T> T startActivity(android.content.Context a0, android.content.Intent a1, java.lang.Object a2, boolean a3) { return null; }
    public static void startActivity(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) { }
    // Starts the activity the intent names (the flag is the SDK's own launch mode).
    public static <T> T startActivity(android.content.Context a0, android.content.Intent a1, boolean a2) { a0.startActivity(a1); return null; }
    public static android.app.Activity getActivity(com.bytedance.sdk.component.widget.SSWebView a0) { return null; }
    public static <T> T launchActivity(android.content.Context a0, android.content.Intent a1, com.bytedance.sdk.component.utils.ActivityLauncher.LaunchCallback a2, boolean a3) { return null; }
    public static <T> T launch(android.content.Context a0, android.content.Intent a1, com.bytedance.sdk.component.utils.ActivityLauncher.LaunchCallback a2, boolean a3) { return null; }
    public static class LaunchCallback {
        public LaunchCallback() { }
        public void onLaunched() { }
        public void onError(java.lang.Throwable a0) { }
        public void onSuccess() { }
        public void onFailure(java.lang.Throwable a0) { }
    }
}
