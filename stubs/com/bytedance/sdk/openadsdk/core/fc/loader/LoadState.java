// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.loader.LoadState: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.loader;

public class LoadState {
    public static java.lang.Object dialogConfirmed;
    public static java.lang.Object loadExecuted;
    public static java.lang.Object loadStarted;
    public LoadState() { }
}
