// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.thread.NamedTaskRunner: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.thread;

public class NamedTaskRunner {
    public NamedTaskRunner() { }
    public NamedTaskRunner(java.lang.String a0) { }
    public com.bytedance.sdk.openadsdk.core.thread.NamedTaskRunner execute(java.lang.Runnable a0) { return this; }
}
