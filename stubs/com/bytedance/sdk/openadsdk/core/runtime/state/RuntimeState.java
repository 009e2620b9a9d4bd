// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.runtime.state.RuntimeState: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.runtime.state;

public class RuntimeState {
    public RuntimeState() { }
    public static boolean isEnabled() { return false; }
}
