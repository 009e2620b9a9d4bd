// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.executor.ExecutorConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.executor;

public class ExecutorConfig {
    public ExecutorConfig() { }
    public static boolean isAsyncEnabled() { return false; }
}
