// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.loader.LoadState: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.loader;

public class LoadState {
    public static boolean dialogConfirmed;
    public static boolean loadExecuted;
    public static boolean loadStarted;
    public LoadState() { }
}
